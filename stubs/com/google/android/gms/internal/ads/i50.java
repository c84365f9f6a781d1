package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's pending result that EventDispatcher completes or cancels.
 */
public class i50 {
    public ki1 result;
    public boolean cancelled;

    public synchronized void a(ki1 value) {
        result = value;
    }

    public synchronized void cancel(boolean mayInterrupt) {
        cancelled = true;
    }
}
