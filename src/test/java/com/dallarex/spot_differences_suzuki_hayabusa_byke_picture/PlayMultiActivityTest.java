/*
 * Drives the two-player game screens through Robolectric: the intro screen, taps on either photo,
 * stage and end-of-game flow, the round clock and lifecycle restarts. Each test writes progress
 * into prefs() before building an activity, because the activity picks up stageMulti as it starts.
 * It then acts through views and exposed fields and checks scores, markers, preferences and the
 * intents started. Taps are placed by converting a DifferenceSpot from bitmap pixels to view
 * coordinates, and idle moves time on before a test checks what the clock or a follow-up step
 * started.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import static com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.GameTestSupport.context;
import static com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.GameTestSupport.idle;
import static com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.GameTestSupport.prefs;
import static com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import game.DifferenceSpot;

import java.text.MessageFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayMultiActivityTest {

    @Before
    public void sounds() {
        GameTestSupport.registerSounds();
    }

    /**
     * Runs Robolectric's create, start and resume on a fresh activity, so any prefs a test needs
     * must be written before this call.
     */
    private static PlayMultiActivity play() {
        return Robolectric.buildActivity(PlayMultiActivity.class).setup().get();
    }

    /**
     * Converts bitmap pixels to view coordinates: x times imageWidthScale over the bitmap's width,
     * e.g. x 100 on a 400-pixel bitmap with imageWidthScale 800 taps at 200. bitmap1's size is
     * used for either photo, so both are taken to share one scale.
     */
    private static void tapSpot(PlayMultiActivity play, View photo, DifferenceSpot spot) {
        tap(photo, spot.x * play.imageWidthScale / (float) play.bitmap1.getWidth(),
                spot.y * play.imageHeightScale / (float) play.bitmap1.getHeight());
    }

    /**
     * Takes the layout's last child as the newest marker and gives the drawable resource it was
     * made from; the cast fails if that child is not an ImageView.
     */
    private static int lastMarker(RelativeLayout layout) {
        View marker = layout.getChildAt(layout.getChildCount() - 1);
        return shadowOf(((ImageView) marker).getDrawable()).getCreatedFromResId();
    }

    /**
     * Robolectric's getNextStartedActivity consumes the most recent intent, so repeated calls see
     * different ones. When nothing was started it gives null and getComponent throws
     * NullPointerException.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void introShowsTheChallengeCountPlayStartsAFreshGameAndBackGoesHome() {
        prefs().edit().putInt("stageMulti", 2).putInt("totalsPlayer1", 5).commit();
        MultiIntroActivity intro = Robolectric.buildActivity(MultiIntroActivity.class).setup().get();
        String rules = ((TextView) intro.findViewById(R.id.tvRules)).getText().toString();
        // With stageMulti at 2 the rules are the multi_intro pattern filled with 3.
        assertEquals(MessageFormat.format(context().getString(R.string.multi_intro), 3), rules);

        // Play Again removes both stored keys so play starts from a fresh game.
        intro.playAgainButton.performClick();
        assertFalse(prefs().contains("stageMulti"));
        assertFalse(prefs().contains("totalsPlayer1"));
        assertEquals(PlayMultiActivity.class.getName(), started(intro));

        // The PlayMulti intent was already consumed, so this reads the one the back key started.
        intro.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(HomeActivity.class.getName(), started(intro));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void eachPlayerScoresOnTheirPhotoAndFindingAllOpensTheNextStage() {
        PlayMultiActivity play = play();
        // One find scores for player 1 and puts a player1 marker on both layouts.
        tapSpot(play, play.photo1, play.currentLevel.spots.get(0));
        assertEquals(1, play.score1);
        assertEquals(R.drawable.player1, lastMarker(play.layout1));
        assertEquals(R.drawable.player1, lastMarker(play.layout2));
        assertEquals("Player 1 : 1", play.scoreView1.getText().toString());

        // (1, 1) matches no spot, so it is a miss: both error views run the shared animation,
        // score2 stays 0 and errorsLeft reads 4.
        tap(play.photo2, 1, 1);
        assertEquals(play.errorAnimation, play.errorView1.getAnimation());
        assertEquals(play.errorAnimation, play.errorView2.getAnimation());
        assertEquals(0, play.score2);
        assertEquals(4, play.errorsLeft);

        // Reading with a default of true shows the key was written false, not left absent.
        play.soundIcon.performClick();
        assertFalse(prefs().getBoolean("sound", true));

        // Starts at index 1 because spot 0 is already found; each find marks player 2's layout.
        for (DifferenceSpot spot : play.currentLevel.spots.subList(1, play.currentLevel.spots.size())) {
            tapSpot(play, play.photo2, spot);
            assertEquals(R.drawable.player2, lastMarker(play.layout2));
        }
        assertEquals(play.currentLevel.spots.size() - 1, play.score2);
        // After the last spot and 1000 ms, NextGameActivity is started for a result and stageMulti
        // is saved as 2.
        idle(1000);
        ShadowActivity.IntentForResult next = shadowOf(play).getNextStartedActivityForResult();
        assertEquals(NextGameActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(2, prefs().getInt("stageMulti", 0));

        // RESULT_OK from the next screen moves to stage index 2 and clears the found points.
        shadowOf(play).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertEquals(2, play.stageIndex);
        assertTrue(play.foundPoints.isEmpty());
    }

    @Test
    public void afterTheLastChallengeTheDialogNamesTheWinnerOrADraw() {
        // Pass i pairs a player 2 total with its verdict: 0 gives player1win, 9 gives player2win,
        // -1 becomes a tie.
        int[] player2Totals = {0, 9, -1};
        int[] results = {R.string.player1win, R.string.player2win, R.string.gamedraw};
        for (int i = 0; i < results.length; i++) {
            // Written before each build so every pass is on the final challenge, where finding
            // every spot sets gameOver instead of opening the next screen.
            prefs().edit().putInt("stageMulti", 3).commit();
            PlayMultiActivity play = play();
            // -1 stands for a tie with what player 1 is about to find.
            int player2 = player2Totals[i] < 0 ? play.currentLevel.spots.size() : player2Totals[i];
            // Set directly, with no taps, so only player 1's taps change the scores.
            play.score2 = player2;
            int player1 = play.currentLevel.spots.size();
            for (DifferenceSpot spot : play.currentLevel.spots) {
                tapSpot(play, play.photo1, spot);
            }
            idle(1000);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The message is success_multi filled with both totals, then the verdict string.
            String expected = MessageFormat.format(context().getString(R.string.success_multi), player1, player2)
                    + context().getString(results[i]);
            assertEquals(expected, shadowOf(dialog).getMessage().toString());
            // Pins the full English text: player 2 winning with 9 against player 1's spot total
            // expects a level to hold fewer than 9 spots.
            if (i == 1) {
                assertEquals("Player 1 scored " + player1 + " and Player 2 scored 9. Player 2 wins!",
                        shadowOf(dialog).getMessage().toString());
            }
            assertTrue(play.gameOver);
            // The neutral button leads back to HomeActivity.
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            idle(0);
            assertEquals(HomeActivity.class.getName(), started(play));
        }
    }

    @Test
    public void runningOutOfTimeOpensLostAndBackOpensNext() {
        prefs().edit().putInt("stageMulti", 2).commit();
        PlayMultiActivity play = play();
        // With no finds, 91000 ms runs the round out and opens LostActivity; losing leaves
        // stageMulti at 2.
        idle(91000);
        assertEquals(LostActivity.class.getName(), started(play));
        assertEquals(2, prefs().getInt("stageMulti", 0));

        PlayMultiActivity other = play();
        // Back does not finish the activity; it opens NextGameActivity for a result.
        other.onBackPressed();
        assertFalse(other.isFinishing());
        ShadowActivity.IntentForResult next = shadowOf(other).getNextStartedActivityForResult();
        assertEquals(NextGameActivity.class.getName(), next.intent.getComponent().getClassName());
        // The Next screen's wait costs no time.
        idle(91000);
        // The most recent intent is still NextGame, so no LostActivity was started while that
        // screen was open.
        assertEquals(NextGameActivity.class.getName(), started(other));
    }

    @Test
    public void comingBackFromStoppedKeepsTheLevelAndRunsOneClock() {
        // The controller is kept so the same activity can be driven through lifecycle steps.
        ActivityController<PlayMultiActivity> controller = Robolectric.buildActivity(PlayMultiActivity.class).setup();
        PlayMultiActivity play = controller.get();
        int level = play.currentLevel.number;
        idle(3000);
        for (int i = 0; i < 5; i++) {
            // Five pause, stop, restart and resume cycles must keep the same level.
            controller.pause().stop().restart().resume();
            assertEquals(level, play.currentLevel.number);
        }
        // At 3000 + 88000 = 91000 ms after setup, the time that lost the round above, nothing has
        // started, so the first 3000 ms were dropped and no earlier clock fired; 3000 ms more,
        // 91000 after the last resume, brings LostActivity.
        idle(88000);
        // getNextStartedActivity is read directly because started would throw on null.
        assertNull(shadowOf(play).getNextStartedActivity());
        idle(3000);
        assertEquals(LostActivity.class.getName(), started(play));
    }
}
