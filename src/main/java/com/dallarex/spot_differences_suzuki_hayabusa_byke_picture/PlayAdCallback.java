/*
 * Ad callback for the resume row: o clears the home screen's interstitial so later taps take the
 * direct path until a new ad loads. k and m both open PlayActivity and request a fresh
 * interstitial.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.c_2;

public final class PlayAdCallback extends c_2 {

    public final PlayListener listener;

    public PlayAdCallback(PlayListener listener) {
        this.listener = listener;
    }


    @Override
    public void o() {
        this.listener.home.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void k() {
        // Called when fullscreen content is dismissed.
        listener.home.startActivity(new Intent(listener.home, PlayActivity.class));
        // The new ad is stored in home.interstitialAd by loadInterstitialAd's callback, not here.
        listener.home.loadInterstitialAd();
    }

    @Override
    public void m() {
        // Called when fullscreen content failed to show.
        listener.home.startActivity(new Intent(listener.home, PlayActivity.class));
        listener.home.loadInterstitialAd();
    }
}
