package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's callback that EventDispatcher's a_7 builds for a w70.
 */
public class vf2 {
    public final int kind;
    public final w70 source;

    public vf2(int kind, w70 source) {
        this.kind = kind;
        this.source = source;
    }
}
