// Stand-in for the ads SDK's store that EventDispatcher reads the context from.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zz0 {
    public Context i;
}
