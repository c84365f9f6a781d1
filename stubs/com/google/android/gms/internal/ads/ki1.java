package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's session that EventDispatcher hands to a pending i50.
 */
public class ki1 {
}
