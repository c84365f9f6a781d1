package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's ad component that EventDispatcher's a_7 builds from.
 */
public class a42 {
}
