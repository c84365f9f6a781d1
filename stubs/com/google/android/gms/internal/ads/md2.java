package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's value that EventDispatcher passes to ag2.j.
 */
public class md2 {
}
