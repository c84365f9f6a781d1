package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.content.Context;

import consent.AdsManager;
import ads.AdsProvider;

/**
 * Holds the manager from AdsProvider. The field named database holds that ads manager.
 */
public final class ServiceHolder {

    public interface Listener {

    }

    public static ServiceHolder instance;
    public final AdsManager database;

    public ServiceHolder(Context context) {
        database = AdsProvider.getInstance(context).getManager();
    }


}
