/*
 * Click handler for the resume row: with a loaded interstitial it shows it and lets PlayAdCallback
 * open PlayActivity; otherwise it opens PlayActivity directly. GamePrefs is left untouched, unlike
 * the single-play path.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.content.Intent;
import android.view.View;

public final class PlayListener implements View.OnClickListener {
    public final HomeActivity home;


    public PlayListener(HomeActivity homeActivity) {
        this.home = homeActivity;
    }


    @Override
    public void onClick(View v) {
        if (home.interstitialAd != null) {
            home.interstitialAd.show(home);
            home.interstitialAd.setFullScreenContentCallback(new PlayAdCallback(this));
        } else {
            home.startActivity(new Intent(home, PlayActivity.class));
        }
    }
}
