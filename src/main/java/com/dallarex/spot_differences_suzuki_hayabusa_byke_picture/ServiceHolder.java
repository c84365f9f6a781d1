/*
 * Builds its ads manager once in the constructor, from AdsProvider.getInstance(context), and
 * exposes it as a final field; the static instance field can hold a shared holder.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.content.Context;

import consent.AdsManager;
import ads.AdsProvider;

/**
 * Holds the ads manager from AdsProvider.
 */
public final class ServiceHolder {

    public interface Listener {

    }

    public static ServiceHolder instance;
    public final AdsManager adsManager;

    public ServiceHolder(Context context) {
        adsManager = AdsProvider.getInstance(context).getManager();
    }


}
