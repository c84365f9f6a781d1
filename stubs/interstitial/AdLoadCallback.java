package interstitial;

import ads.LoadAdError;

/**
 * Stand-in for the ads SDK's interstitial load callback: onAdLoaded gets the ad, and
 * onAdFailedToLoad the error.
 */
public abstract class AdLoadCallback {

    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
