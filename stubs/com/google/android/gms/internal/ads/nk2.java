// Stand-in for the ads SDK's value that EventDispatcher passes to ag2.a.
package com.google.android.gms.internal.ads;

public class nk2 {
}
