package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's report context that EventDispatcher reads request, response, builder
 * and sink from.
 */
public class kd0 {
    public qe1 m;
    public le1 n;
    public gi1 o;
    public af1 p;
}
