package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's provider interface whose a_7 EventDispatcher implements.
 */
public interface h32 {
    a42 a_7();
}
