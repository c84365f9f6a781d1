package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's object whose flag t EventDispatcher sets.
 */
public class zu0 {
    public boolean t;
}
