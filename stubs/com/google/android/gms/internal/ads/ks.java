package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's handler that EventDispatcher registers on a j80.
 */
public class ks {
}
