package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's listener call interface whose c EventDispatcher implements.
 */
public interface wa1 {
    void c(Object obj);
}
