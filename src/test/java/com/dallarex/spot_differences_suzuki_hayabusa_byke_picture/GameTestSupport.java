/*
 * Static helpers shared by the screen tests: the Robolectric application, the game's preference
 * file, media entries for the two sounds, a single-event tap, and advancing the main looper's
 * clock.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the host gives the screens under test: the sounds' media, taps and the clock. */
final class GameTestSupport {
    static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; this is the file GamePrefs writes, so tests can seed and read
        // game state directly.
        return context().getSharedPreferences("net.androidiconpacks.findmulti", 0);
    }

    /** Tells the MediaPlayer shadow about the raw sounds, as MediaPlayer.create names them. */
    static void registerSounds() {
        for (int sound : new int[] {R.raw.hit, R.raw.error}) {
            // Without registered media info, the shadow player rejects the data source. Here 200
            // is the duration in milliseconds and 0 the preparation delay.
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://" + context().getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(200, 0));
        }
    }

    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent, with no up, so a handler that waits for the up or for a click
        // would not fire.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
    }

    static void idle(long millis) {
        // Runs every main-looper task due within millis on the shadow clock, so idle(0) runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
