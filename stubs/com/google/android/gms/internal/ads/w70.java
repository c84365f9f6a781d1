// Stand-in for the ads SDK's source that EventDispatcher's a_7 reads context, name and number from.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class w70 {
    public Context k;
    public String x;
    public int y;
}
