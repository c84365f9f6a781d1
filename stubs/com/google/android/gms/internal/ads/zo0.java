package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's state that EventDispatcher hands a view to and reads the pending
 * result from.
 */
public class zo0 {
    public j80 view;
    public i50 n;

    public synchronized void p(j80 view) {
        this.view = view;
    }
}
