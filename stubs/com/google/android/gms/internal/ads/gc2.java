package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's list item that EventDispatcher adds to its lists.
 */
public class gc2 {
}
