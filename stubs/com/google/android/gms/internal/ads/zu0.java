// Stand-in for the ads SDK's object whose flag t EventDispatcher sets.
package com.google.android.gms.internal.ads;

public class zu0 {
    public boolean t;
}
