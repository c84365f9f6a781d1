package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's holder that EventDispatcher kind 14 builds around an fj1.
 */
public class ng0 {
    public final int kind;
    public final fj1 state;

    public ng0(int kind, fj1 state) {
        this.kind = kind;
        this.state = state;
    }
}
