package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's shared helper that AdBannerLoader reads from q40.b; it has nothing
 * the game uses.
 */
public class vl1 {
}
