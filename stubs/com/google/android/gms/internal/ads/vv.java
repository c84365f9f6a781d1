package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's adapter object handed to the settings object; it has nothing the
 * game uses.
 */
public class vv {
}
