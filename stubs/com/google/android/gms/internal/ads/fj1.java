package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's state object that EventDispatcher kind 14 creates.
 */
public class fj1 {
}
