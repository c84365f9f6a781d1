package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's wrapped ad component that EventDispatcher's a_7 returns.
 */
public class s70 extends a42 {
    public final Context context;
    public final a42 inner;
    public final String x;
    public final int y;
    public final w70 source;
    public final vf2 callback;

    public s70(Context context, a42 inner, String x, int y, w70 source, vf2 callback) {
        this.context = context;
        this.inner = inner;
        this.x = x;
        this.y = y;
        this.source = source;
        this.callback = callback;
    }
}
