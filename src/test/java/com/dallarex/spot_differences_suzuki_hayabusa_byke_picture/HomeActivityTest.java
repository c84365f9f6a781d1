/*
 * Robolectric tests of the home screen in a 700 by 900 dp configuration. They cover the menu and
 * banner layout, when the resume entry shows, the consent and ads start-up, and what each menu
 * entry opens with and without an interstitial ad. Each test gets a fresh application, so
 * preferences and databases start empty.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import static com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.GameTestSupport.context;
import static com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.GameTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import consent.AdsManager;

import interstitial.InterstitialAd;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import u1.j_2;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w700dp-h900dp")
public class HomeActivityTest {

    private static String startedClass(HomeActivity home) {
        // Takes the oldest started intent not yet read from the shadow, so successive calls walk
        // through the starts in order.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsMenuBannerAndResumeOnlyWhileAGameIsInProgress() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        for (View entry : new View[] {home.singleLayout, home.multiPlayerLayout, home.rateUsLayout, home.moreAppLayout}) {
            assertEquals(View.VISIBLE, entry.getVisibility());
        }
        // With no stored clock, a first launch hides the resume entry.
        assertEquals(View.GONE, home.resumeLayout.getVisibility());

        // The adaptive size for 700 x 900 dp: round(700 / 728 * 90) = 87 high, under the 15% cap.
        j_2 banner = (j_2) ((LinearLayout) home.findViewById(R.id.banner_container)).getChildAt(0);
        // The default density makes dp and pixels equal here, so the banner spans the full 700.
        assertEquals(700, banner.getWidth());
        assertEquals(87, banner.getHeight());
        assertEquals("Ad", banner.getText().toString());

        prefs().edit().putInt("resume", 42000).commit();
        // Cycling through stop and restart runs the start and resume callbacks again, so any check
        // made there sees the newly stored clock.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, home.resumeLayout.getVisibility());

        // A stored 90000 hides the entry again, so the entry depends on the stored value, not
        // merely on the key being present.
        prefs().edit().putInt("resume", 90000).commit();
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, home.resumeLayout.getVisibility());
    }

    @Test
    public void startRunsTheConsentUpdateOnTheWorkerAndInitialisesTheAdsManager() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AdsManager manager = HomeActivity.appInstance.adsManager;
        // A no-op task queued behind the start-up work. Waiting up to 5 s for it assumes the
        // worker runs tasks in order, so the consent update has finished when get returns.
        FutureTask<Void> queued = new FutureTask<>(() -> null);
        manager.worker.executor.execute(queued);
        queued.get(5, TimeUnit.SECONDS);
        assertSame(home, manager.worker.lastUpdate.activity);
        assertNotNull(manager.worker.lastUpdate.config.consentInfo);
        assertTrue(manager.ready);
        assertTrue(manager.initialized);
    }

    @Test
    public void singleResetsProgressShowsTheAdThenOpensTheGrid() {
        // Seeds a game in progress plus a sound setting that the click must keep.
        prefs().edit().putInt("stage", 3).putInt("resume", 1000).putBoolean("sound", false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        InterstitialAd shown = home.interstitialAd;
        assertNotNull(shown);

        home.singleLayout.performClick();
        // Stage 1 is written after the reset, which would otherwise have removed the stage, while
        // the sound setting survives it.
        assertEquals(1, prefs().getInt("stage", 0));
        assertFalse(prefs().contains("resume"));
        assertFalse(prefs().getBoolean("sound", true));
        // Nothing starts while an ad is in place until the main looper runs.
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the grid has opened and a different ad object has been put in place for
        // next time.
        assertEquals(LevelActivity.class.getName(), startedClass(home));
        assertNotNull(home.interstitialAd);
        assertNotSame(shown, home.interstitialAd);

        // With no ad, the grid opens at once without any idling.
        home.interstitialAd = null;
        home.singleLayout.performClick();
        assertEquals(LevelActivity.class.getName(), startedClass(home));
    }

    @Test
    public void resumeAndMultiplayerOpenTheirScreensWithOrWithoutAnAd() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.resumeLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayActivity.class.getName(), startedClass(home));
        home.multiPlayerLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MultiIntroActivity.class.getName(), startedClass(home));
        // On the ad path, both entries open their screen only after idling, and home stays open.
        assertFalse(home.isFinishing());

        // Without an ad, both screens open at once, and afterwards home is finishing, unlike on
        // the ad path.
        home.interstitialAd = null;
        home.resumeLayout.performClick();
        assertEquals(PlayActivity.class.getName(), startedClass(home));
        home.multiPlayerLayout.performClick();
        assertEquals(MultiIntroActivity.class.getName(), startedClass(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateUsAsksForTheStorePageElseTheWebPageAndMoreAppsOpensThePolicy() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String id = context().getPackageName();
        // By default the shadow starts intents without checking that a handler exists, so the
        // first choice, the store scheme, goes through.
        home.rateUsLayout.performClick();
        assertEquals("market://details?id=" + id, shadowOf(home).getNextStartedActivity().getDataString());

        home.moreAppLayout.performClick();
        assertEquals("https://policy.example/spot-difference-bike.html", shadowOf(home).getNextStartedActivity().getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent gets a handler, and checkActivities(true) makes starting an
        // unresolvable intent fail, so the store scheme now fails and the screen falls back to the
        // web page.
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(context()).checkActivities(true);
        home.rateUsLayout.performClick();
        assertEquals(web.getDataString(), shadowOf(home).getNextStartedActivity().getDataString());
    }
}
