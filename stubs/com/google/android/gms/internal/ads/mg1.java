package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's result callback interface whose g EventDispatcher implements.
 */
public interface mg1 {
    void g(Object obj);
}
