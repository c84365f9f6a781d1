/*
 * Runs the multi-play round clock. Every 100 ms tick copies the remaining milliseconds into the
 * activity's timer bar and remainingTime. On expiry, unless gameOver is set, it resets saved game
 * state, stores the current stageIndex, reloads preferences and swaps the activity for
 * LostActivity.
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.LostActivity;
import com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.PlayMultiActivity;

import game.GamePrefs;

public final class MultiPlayCountdownTimer extends CountDownTimer {public final PlayMultiActivity activity;
    public MultiPlayCountdownTimer(final PlayMultiActivity activity, final long millisInFuture) {
        super(millisInFuture, 100);
        this.activity = activity;
    }

    @Override
    public final void onTick(final long millisRemaining) {
        // The long is cast to int, so the bar's maximum must be on the same millisecond scale for
        // progress to fill correctly.
        activity.timerBar.setProgress(
            (int) millisRemaining);
        activity.remainingTime = (int) millisRemaining;
    }

    @Override
    public final void onFinish() {
        // When gameOver is already true, expiry does nothing and the activity stays as it is.
        if (!activity.gameOver) {
            GamePrefs.resetGame(activity.getApplicationContext());
            GamePrefs.saveMultiStage(activity.getApplicationContext(), activity.stageIndex);
            activity.loadPreferences();
            activity.startActivity(new Intent(activity, LostActivity.class));
            // Finishing after starting LostActivity removes the play screen, so going back does
            // not return to the expired round.
            activity.finish();
        }
    }
    }
