/*
 * Click handler for the multiplayer row: with a loaded interstitial it shows it with
 * MultiPlayAdCallback attached; without one it goes straight to MultiIntroActivity and finishes
 * the home screen.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.content.Intent;
import android.view.View;

public final class MultiPlayListener implements View.OnClickListener {
    public final HomeActivity home;


    public MultiPlayListener(HomeActivity homeActivity) {
        this.home = homeActivity;
    }


    @Override
    public void onClick(View v) {
        if (home.interstitialAd != null) {
            home.interstitialAd.show(home);
            home.interstitialAd.setFullScreenContentCallback(new MultiPlayAdCallback(this));
        } else {

            home.startActivity(new Intent(home, MultiIntroActivity.class));
            // Only this no-ad path finishes HomeActivity; the ad callbacks leave it running.
            home.finish();
        }
    }


}
