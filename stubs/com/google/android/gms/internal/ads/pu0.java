package com.google.android.gms.internal.ads;

import android.app.Activity;

import consent.AdsWorker;
import consentrequest.ConsentConfig;

/**
 * Stand-in for the consent SDK's consent update task that HomeActivity runs on the worker's
 * executor. No form is needed here: run() records itself on the worker as its last update.
 */
public final class pu0 implements Runnable {
    public final AdsWorker worker;
    public final Activity activity;
    public final ConsentConfig config;
    public final o3.d_2 onUpdated;
    public final o3.c_2 onFailed;
    public final int mode;

    public pu0(AdsWorker worker, Activity activity, ConsentConfig config, o3.d_2 onUpdated, o3.c_2 onFailed, int mode) {
        this.worker = worker;
        this.activity = activity;
        this.config = config;
        this.onUpdated = onUpdated;
        this.onFailed = onFailed;
        this.mode = mode;
    }

    @Override
    public void run() {
        worker.lastUpdate = this;
    }
}
