// Stand-in for the ads SDK's value that EventDispatcher passes to ag2.j.
package com.google.android.gms.internal.ads;

public class md2 {
}
