/*
 * Click handler for the single-play row: it resets the game prefs and sets the stage to 1. It then
 * either shows the loaded interstitial with SinglePlayAdCallback or opens LevelActivity directly.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.content.Intent;
import android.view.View;

import game.GamePrefs;

public final class SinglePlayListener implements View.OnClickListener {
    public final HomeActivity home;


    public SinglePlayListener(HomeActivity homeActivity) {
        this.home = homeActivity;
    }


    @Override
    public void onClick(View v) {
        // Prefs are reset before the ad branch, so both paths reach the level grid with the same
        // stored state.
        GamePrefs.resetGame(home.getApplicationContext());
        GamePrefs.setStage(home.getApplicationContext(), 1);
        if (home.interstitialAd != null) {
            home.interstitialAd.show(home);
            home.interstitialAd.setFullScreenContentCallback(new SinglePlayAdCallback(this));
        } else {

            Intent in = new Intent(home, LevelActivity.class);
            home.startActivity(in);
        }
    }
}
