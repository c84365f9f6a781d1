// Stand-in for the ads SDK's handler that EventDispatcher registers on a j80.
package com.google.android.gms.internal.ads;

public class ks {
}
