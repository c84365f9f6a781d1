package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's store that EventDispatcher reads the context from.
 */
public class zz0 {
    public Context i;
}
