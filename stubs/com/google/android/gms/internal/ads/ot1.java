package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's database task interface whose c_4 EventDispatcher implements.
 */
public interface ot1 {
    Object c_4(Object obj);
}
