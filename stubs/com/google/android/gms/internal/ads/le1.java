package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * Stand-in for the ads SDK's response whose detail list EventDispatcher passes on.
 */
public class le1 {
    public List<?> d;
}
