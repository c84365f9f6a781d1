package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdRequest;
import androidx.activity.result.c_2;

/**
 * Stand-in for the ads SDK's full-screen ad. load() hands a new ad to the callback on the main
 * thread, posted after the call returns. show() posts to the main thread, and then the callback
 * set by that time gets o() (shown) and k() (dismissed), as if the ad were closed at once.
 */
public final class InterstitialAd {
    public final String adUnitId;
    public c_2 fullScreenContentCallback;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        // The request, context and ad unit ID are not checked, and onAdFailedToLoad is never
        // called, unlike the SDK, whose load can fail with a LoadAdError.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void setFullScreenContentCallback(c_2 callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            c_2 callback = fullScreenContentCallback;
            if (callback != null) {
                callback.o();
                callback.k();
            }
        });
    }
}
