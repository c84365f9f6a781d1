package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's failure callback interface whose w EventDispatcher implements.
 */
public interface ed1 {
    void w(Throwable e);
}
