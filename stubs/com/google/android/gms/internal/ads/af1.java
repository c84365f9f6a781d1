package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's result sink that EventDispatcher hands the built report to.
 */
public class af1 {
    public Object received;

    public void a(Object value) {
        received = value;
    }
}
