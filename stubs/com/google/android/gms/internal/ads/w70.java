package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's source that EventDispatcher's a_7 reads context, name and number
 * from.
 */
public class w70 {
    public Context k;
    public String x;
    public int y;
}
