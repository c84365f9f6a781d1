// Stand-in for the ads SDK's list item that EventDispatcher adds to its lists.
package com.google.android.gms.internal.ads;

public class gc2 {
}
