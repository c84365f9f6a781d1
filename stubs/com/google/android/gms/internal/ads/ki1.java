// Stand-in for the ads SDK's session that EventDispatcher hands to a pending i50.
package com.google.android.gms.internal.ads;

public class ki1 {
}
