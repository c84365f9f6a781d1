package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's holder of a shared vl1 instance.
 */
public final class q40 {
    public static final vl1 b = new vl1();
}
