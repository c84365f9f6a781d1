package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's offline ping that EventDispatcher writes into the ping table.
 */
public class a01 {
    public long a;
    public String b;
    public String c;
    public int d;
}
