// Stand-in for the ads SDK's request that EventDispatcher passes to gi1.b.
package com.google.android.gms.internal.ads;

public class qe1 {
}
