/*
 * Ad callback used by MultiPlayListener: o clears the home screen's interstitial, and k and m both
 * open MultiIntroActivity and start loading the next interstitial.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.c_2;

public final class MultiPlayAdCallback extends c_2 {

    public final MultiPlayListener listener;

    public MultiPlayAdCallback(MultiPlayListener listener) {
        this.listener = listener;
    }


    @Override
    public void o() {
        // With the field cleared, another tap on the home menu takes the direct path until
        // loadInterstitialAd succeeds again.
        this.listener.home.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void k() {
        // Called when fullscreen content is dismissed.

        listener.home.startActivity(new Intent(listener.home, MultiIntroActivity.class));

        // Home is not finished here, unlike the listener's no-ad path; the new ad reaches
        // interstitialAd only when its load callback runs.
        listener.home.loadInterstitialAd();
    }

    @Override
    public void m() {
        // Called when fullscreen content failed to show.

        listener.home.startActivity(new Intent(listener.home, MultiIntroActivity.class));
        listener.home.loadInterstitialAd();

    }
}
