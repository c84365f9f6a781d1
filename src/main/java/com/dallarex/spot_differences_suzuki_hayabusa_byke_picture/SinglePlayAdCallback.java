/*
 * Ad callback for the single-play row: o clears the home screen's interstitial, while k and m both
 * open LevelActivity and request the next interstitial. The level grid therefore opens whether the
 * ad closes or could not be shown.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.c_2;

public final class SinglePlayAdCallback extends c_2 {

    public final SinglePlayListener listener;

    public SinglePlayAdCallback(SinglePlayListener listener) {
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
        Intent in = new Intent(listener.home, LevelActivity.class);
        listener.home.startActivity(in);

        listener.home.loadInterstitialAd();
    }

    @Override
    public void m() {
        // Called when fullscreen content failed to show.
        Intent in = new Intent(listener.home, LevelActivity.class);
        listener.home.startActivity(in);
        listener.home.loadInterstitialAd();
    }
}
