/*
 * Starts the mobile ads library on the first call, then replaces a LinearLayout's contents with a
 * new banner view and begins loading an ad into it. The banner width is the display width in dp.
 * The height comes from a width-based table, capped at 90 and floored at 50. The context must be
 * an Activity, because the display is read through a cast.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import b2.o2_2;
import b2.p2_2;
import b2.q2_2;
import b2.r2_2;
import b2.r_2;

import com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.R;
import com.google.android.gms.internal.ads.go;
import com.google.android.gms.internal.ads.n40;
import com.google.android.gms.internal.ads.q40;
import com.google.android.gms.internal.ads.um;
import com.google.android.gms.internal.ads.vl1;
import com.google.android.gms.internal.ads.vv;
import com.google.android.gms.internal.ads.w40;

import u1.j_2;
import u1.k_2;

public final class AdBannerLoader {

    public static void loadBannerAd(Context context, LinearLayout linearLayout) {
        r2_2 manager = r2_2.b();
        // The SDK is initialised only once
        boolean alreadyStarted;
        // Checking and setting c while holding the lock on a means only the first call runs the
        // initialisation block. Later or concurrent calls go straight to building the banner.
        synchronized (manager.a) {
            alreadyStarted = manager.c || manager.d;
            if (!alreadyStarted) {
                manager.c = true;
            }
        }
        if (!alreadyStarted) {
            if (context != null) {
                synchronized (manager.e) {
                    try {
                        manager.a(context);
                        manager.f.e4(new q2_2(manager));
                        manager.f.w1(new vv());
                        manager.g.getClass();
                        manager.g.getClass();
                    } catch (RemoteException e) {
                        w40.h("MobileAdsSettingManager initialization failed", e);
                    }
                    um.a(context);
                    // Initialisation runs on the n40.a executor or the n40.b executor when the
                    // matching go flag and the um.J9 setting are both true. Otherwise it runs
                    // synchronously on this thread.
                    if ((Boolean) go.a.d() && ((Boolean) r_2.d.c.a(um.J9)).booleanValue()) {
                        w40.b("Initializing on bg thread");
                        n40.a.execute(new o2_2(manager, context));
                    } else if ((Boolean) go.b.d() && ((Boolean) r_2.d.c.a(um.J9)).booleanValue()) {
                        n40.b.execute(new p2_2(manager, context));
                    } else {
                        w40.b("Initializing on calling thread");
                        manager.d(context);
                    }
                }
            } else {
                throw new IllegalArgumentException("Context cannot be null.");
            }
        }
        j_2 adView = new u1.h_2(context);
        adView.setAdUnitId(context.getString(R.string.banner));
        // Any exception from clearing the layout is ignored, so the new banner is still added.
        try {
            linearLayout.removeAllViews();
        } catch (Exception ignored) {
        }
        linearLayout.addView(adView);
        u1.f_2.a_2 requestBuilder = new u1.f_2.a_2();
        u1.f_2 adRequest = new u1.f_2(requestBuilder);
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The cast truncates to whole dp. For example, 1080 px at density 2.625 gives 411.
        int widthDp = (int) (((float) displayMetrics.widthPixels) / displayMetrics.density);
        u1.g_2 adSize = u1.g_2.i;
        vl1 sharedInstance = q40.b;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        Resources resources = context.getResources();
        int heightDp = -1;
        // The height is read from the application context's resources, replacing displayMetrics.
        // When resources, metrics or configuration are missing, heightDp stays -1.
        if (!(resources == null || (displayMetrics = resources.getDisplayMetrics()) == null || resources.getConfiguration() == null)) {
            heightDp = Math.round(((float) heightPixels(displayMetrics)) / displayMetrics.density);
        }
        // A -1 height selects the fixed size u1.g_2.k instead of an adaptive one.
        if (heightDp == -1) {
            adSize = u1.g_2.k;
        } else {
            // Adaptive banner height from screen width, capped at 15% of screen height
            int min = Math.min(90, Math.round(((float) heightDp) * 0.15f));
            int adHeight;
            // Example: 411 dp wide and 891 dp tall gives cap min(90, 134) = 90 and table height
            // round(411 / 320 * 50) = 64, so the banner is 411 x 64. At 800 dp wide with the same
            // cap, the table gives 99, which is cut to 90.
            if (widthDp > 655) {
                adHeight = Math.round(widthDp / 728.0f * 90.0f);
            } else if (widthDp > 632) {
                adHeight = 81;
            } else if (widthDp > 526) {
                adHeight = Math.round(widthDp / 468.0f * 60.0f);
            } else if (widthDp > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(widthDp / 320.0f * 50.0f);
            }
            // The floor of 50 is applied last, so it wins even when 15% of a short screen is
            // lower. For example, 300 dp tall caps at 45 and still yields 50.
            adSize = new u1.g_2(widthDp, Math.max(Math.min(adHeight, min), 50));
        }
        adSize.d = true;
        adView.setAdSize(adSize);
        adView.a(adRequest);
        adView.setAdListener(new u1.d_2() {
            @Override
            public final void b(k_2 error) {
            }
        });
    }

    /**
     * The caller divides by density to get dp.
     */
    private static int heightPixels(DisplayMetrics metrics) {
        return metrics.heightPixels;
    }

}
