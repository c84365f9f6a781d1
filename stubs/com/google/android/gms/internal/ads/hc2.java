package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * Stand-in for the ads SDK's result that EventDispatcher builds from its two lists.
 */
public class hc2 {
    public final List<?> first;
    public final List<?> second;

    public hc2(List<?> first, List<?> second) {
        this.first = first;
        this.second = second;
    }
}
