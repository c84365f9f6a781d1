/*
 * Runs the home menu: it sets up the shared service holder and ad consent, loads a banner and an
 * interstitial ad, and wires the menu rows to their listeners. The single, resume and multiplayer
 * listeners read the public interstitialAd field. When it holds an ad, they show it, and their ad
 * callbacks navigate onward and call loadInterstitialAd again. The resume row is hidden while the
 * stored duration equals the full level time and shown otherwise, checked in onCreate and again in
 * onRestart.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.b0_2;

import com.google.android.gms.internal.ads.pu0;

import app.ui.ActivityHolder;
import app.ui.AdBannerLoader;
import app.ui.HolderWrapper;

import ads.AdRequest;
import ads.LoadAdError;

import consent.AdsManager;
import consent.AdsWorker;

import consentrequest.ConsentConfig;
import consentrequest.ConsentInfo;

import game.GamePrefs;

import interstitial.AdLoadCallback;
import interstitial.InterstitialAd;

public class HomeActivity extends Activity  {
    /**
     * Full level time in milliseconds, taken from the levelDuration integer resource and compared
     * with the duration GamePrefs has stored.
     */
    public int levelDurationMs; // Store the duration constant as a class variable
    /**
     * Static copy of ServiceHolder.instance, assigned in onCreate after the instance is created if
     * it was missing.
     */
    public static ServiceHolder appInstance;
    public LinearLayout singleLayout;
    public LinearLayout resumeLayout;
    public LinearLayout multiPlayerLayout;
    public LinearLayout rateUsLayout;
    public LinearLayout moreAppLayout;
    /**
     * Loaded interstitial, or null when none is ready; set by loadInterstitialAd's callback and
     * cleared by the ad callbacks once an ad is shown, which sends the listeners down their no-ad
     * path.
     */
    public InterstitialAd interstitialAd;

    /**
     * Requests an interstitial with the unit id from the fullSCreen string resource; the result
     * arrives through the callback, so interstitialAd keeps its old value until one of the
     * callbacks runs.
     */
    public void loadInterstitialAd(){
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        InterstitialAd.load(
                this,
                getResources().getString(R.string.fullSCreen),
                adRequest,
                new AdLoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        // The variable in HomeActivity is assigned here, within the callback.
                        interstitialAd = (InterstitialAd) ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing on failure makes the menu listeners navigate directly instead
                        // of trying to show an ad.
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home);

        // Example: a levelDuration of 90 gives 90000 ms.
        this.levelDurationMs = getResources().getInteger(R.integer.levelDuration) * 1000;

        // Created once with this activity as argument; later creations of the home screen reuse
        // the existing holder.
        if (ServiceHolder.instance == null){
            ServiceHolder.instance = new ServiceHolder(this);
        }
        appInstance = ServiceHolder.instance;

        b0_2 consentState = new b0_2();
        ConsentInfo consentInfo = new ConsentInfo.ConsentInfoBuilder(this).build();
        ConsentConfig.ConsentConfigBuilder configBuilder = new ConsentConfig.ConsentConfigBuilder();
        configBuilder.consentInfo = consentInfo;
        ConsentConfig consentConfig = new ConsentConfig(configBuilder);

        AdsManager adsManager = appInstance.adsManager;
        ActivityHolder activityHolder = new ActivityHolder(this, consentState);


        HolderWrapper holderWrapper = new HolderWrapper(consentState);

        // ready is set under the manager's lock before the consent task is queued and before
        // initialize is called.
        synchronized (adsManager.lock){
            adsManager.ready = true;
        }
        AdsWorker adsWorker = adsManager.worker;
        // run the consent update on the worker's executor
        pu0 consentTask = new pu0(adsWorker, this, consentConfig, activityHolder, holderWrapper, 1);
        adsWorker.executor.execute(consentTask);




        appInstance.adsManager.initialize();

        singleLayout = (LinearLayout) findViewById(R.id.laySingle);
        resumeLayout = (LinearLayout) findViewById(R.id.layResume);
        multiPlayerLayout = (LinearLayout) findViewById(R.id.layMultiPlayer);
        rateUsLayout = (LinearLayout) findViewById(R.id.layRateUs);
        moreAppLayout = (LinearLayout) findViewById(R.id.layMoreApp);

        LinearLayout adContainerView = findViewById(R.id.banner_container);
        AdBannerLoader.loadBannerAd(this, adContainerView);
        loadInterstitialAd();

        // Each listener gets this activity so it can read and clear interstitialAd and start the
        // next screen from here.
        singleLayout.setOnClickListener(new SinglePlayListener(this));

        // Play listner

        resumeLayout.setOnClickListener(new PlayListener(this));

        // multiplayer Play listner

        multiPlayerLayout.setOnClickListener(new MultiPlayListener(this));

        rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // Opens the store app for this package; if no activity handles the market:
                    // URI, the catch retries with the https store page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        moreAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Any failure to open the page is ignored, leaving the user on the menu.
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://policy.example/spot-difference-bike.html"));
                    startActivity(intent);
                }catch(Exception e){
                }
            }
        });

        // check if we resumed play
        if(GamePrefs.getStoredDuration(getApplicationContext()) == levelDurationMs){
            resumeLayout.setVisibility(View.GONE);
        }

        else{

            resumeLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRestart(){
        super.onRestart();
        // Repeated on restart so returning from another screen updates the resume row without
        // recreating the activity.
        if(GamePrefs.getStoredDuration(getApplicationContext()) == levelDurationMs){
            resumeLayout.setVisibility(View.GONE);

        }
        else{
            resumeLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onStart(){
        super.onStart();
    }


}
