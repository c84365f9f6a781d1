package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's request that EventDispatcher passes to gi1.b.
 */
public class qe1 {
}
