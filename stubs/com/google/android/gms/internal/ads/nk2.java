package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's value that EventDispatcher passes to ag2.a.
 */
public class nk2 {
}
