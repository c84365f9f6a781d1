/*
 * Runs the single-play round clock. Every 100 ms tick copies the remaining milliseconds into the
 * activity's timer bar and remainingTime. On expiry, unless gameOver is set, it resets saved game
 * state, stores currentStage through setStage, reloads state and swaps the activity for
 * LostActivity.
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.LostActivity;
import com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.PlayActivity;

import game.GamePrefs;

public final class PlayCountdownTimer extends CountDownTimer {public final PlayActivity activity;
    public PlayCountdownTimer(final PlayActivity activity, final long millisInFuture) {
        super(millisInFuture, 100);
        this.activity = activity;
    }

    @Override
    public final void onTick(final long millisRemaining) {
        // The long is cast to int, so the bar's maximum must use milliseconds too.
        activity.timerBar.setProgress(
            (int) millisRemaining);
        activity.remainingTime = (int) millisRemaining;
    }

    @Override
    public final void onFinish() {
        // When gameOver is already true, expiry leaves the activity untouched.
        if (!activity.gameOver) {
            GamePrefs.resetGame(activity.getApplicationContext());
            GamePrefs.setStage(activity.getApplicationContext(), activity.currentStage);
            activity.loadState();
            activity.startActivity(new Intent(activity, LostActivity.class));
            // Finishing after starting LostActivity means going back does not return to the
            // expired round.
            activity.finish();
        }
    }
    }
