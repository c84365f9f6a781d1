package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's list of flags. The flags keep their defaults; a(Context) has no
 * remote flags to load here.
 */
public final class um {
    public static final km J9 = new km("init_on_background_thread", false);
    public static final km y4 = new km("report_native_display_errors", false);

    public static void a(Context context) {
    }
}
