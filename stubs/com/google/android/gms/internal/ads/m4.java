package com.google.android.gms.internal.ads;

import android.util.SparseBooleanArray;

/**
 * Stand-in for the ads SDK's flag set that EventDispatcher reads keys and flags from.
 */
public class m4 {
    public final SparseBooleanArray a = new SparseBooleanArray();

    public int a(int index) {
        return a.keyAt(index);
    }

    public int b() {
        return a.size();
    }
}
