package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's entry that EventDispatcher maps by key and passes to ag2.a.
 */
public class zf2 {
}
