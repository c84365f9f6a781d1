// Stand-in for the ads SDK's state object that EventDispatcher kind 14 creates.
package com.google.android.gms.internal.ads;

public class fj1 {
}
