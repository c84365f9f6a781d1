/*
 * Robolectric tests of the single-player screen from tap to result. They cover finding and missing
 * differences, hints, sound and leaving, finishing a level with its record and lock, the last
 * level's high-score dialog, losing by errors or by time, and resuming a saved game. Each screen
 * starts from the stage stored in the preference file, and taps go to the photo views in view
 * coordinates. The main looper's clock moves only when a test idles, so timers and delayed steps
 * run only then.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import static com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.GameTestSupport.context;
import static com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.GameTestSupport.idle;
import static com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.GameTestSupport.prefs;
import static com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;

import db.ScoreSaver;

import db.DatabaseHelper;

import game.DifferenceSpot;
import game.GamePrefs;

import java.text.MessageFormat;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import storage.LevelRepository;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    @Before
    public void sounds() {
        // Shadow state is fresh for each test, so the sounds are registered again before every
        // one.
        GameTestSupport.registerSounds();
    }

    private static PlayActivity play(int stage) {
        // The stage must be stored before setup, because the screen reads it when it starts.
        GamePrefs.setStage(context(), stage);
        return Robolectric.buildActivity(PlayActivity.class).setup().get();
    }

    private static void tapSpot(PlayActivity play, View photo, DifferenceSpot spot) {
        // Scales bitmap pixels to view pixels as x * scaleWidth / bitmap width: x 300 on a
        // 600-pixel bitmap shown 450 wide gives 225, and the float divisor keeps the fraction.
        tap(photo, spot.x * play.scaleWidth / (float) play.leftBitmap.getWidth(),
                spot.y * play.scaleHeight / (float) play.leftBitmap.getHeight());
    }

    private static void findAll(PlayActivity play) {
        for (DifferenceSpot spot : play.currentLevel.spots) {
            tapSpot(play, play.leftImage, spot);
        }
        // One second of idling lets any delayed step after the last find run.
        idle(1000);
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String scoreRow(int id) {
        Cursor row = new DatabaseHelper(context()).getReadableDatabase().rawQuery(
                "SELECT updateDate, duration, errors FROM SCORE WHERE _id = ?", new String[] {String.valueOf(id)});
        // Reads "date duration errors", or "none" when the level index has no row.
        String text = row.moveToFirst() ? row.getString(0) + " " + row.getInt(1) + " " + row.getInt(2) : "none";
        row.close();
        return text;
    }

    @Test
    public void aTapOnADifferenceMarksBothPhotosOnceAndAMissSpendsAnError() {
        PlayActivity play = play(1);
        assertNotNull(play.leftImage.getDrawable());
        assertNotNull(play.rightImage.getDrawable());
        // Counts the children already in the layout, so the checks see only what a find adds.
        int markers = play.playLayout1.getChildCount();

        DifferenceSpot spot = play.currentLevel.spots.get(1);
        // A find on the right photo marks both photos, scores 10 and updates both counters; level
        // 1 has two differences.
        tapSpot(play, play.rightImage, spot);
        assertEquals(markers + 1, play.playLayout1.getChildCount());
        assertEquals(markers + 1, play.playLayout2.getChildCount());
        assertEquals(10, play.score);
        assertEquals("Found : 1/2", play.hitCountView.getText().toString());
        assertEquals("Score : 10", play.scoreView.getText().toString());

        // The same spot again is a miss, because Level.findSpot skips found spots: no points, no
        // new id, and one error spent, leaving 4.
        tapSpot(play, play.leftImage, spot);
        assertEquals(10, play.score);
        assertEquals(Arrays.asList(1), play.foundPoints);
        assertEquals(4, play.errorsLeft);
        // The error marks spin centred on the miss; Robolectric runs the whole animation in one idle.
        assertEquals(play.errorAnimation, play.errorImage1.getAnimation());
        assertEquals(play.errorAnimation, play.errorImage2.getAnimation());
        // The mark is centred on the tap: the tap's x in view pixels minus half the mark's width.
        assertEquals((int) (spot.x * play.scaleWidth / (float) play.leftBitmap.getWidth()) - play.errorImage1.getWidth() / 2, play.errorLayoutParams.leftMargin);
        idle(1000);
        // Once the animation ends the marks hide again, and with errors left no other screen
        // opens.
        assertEquals(View.INVISIBLE, play.errorImage1.getVisibility());
        assertNull(shadowOf(play).getNextStartedActivity());
    }

    @Test
    public void hintSoundHomeAndLeavingSaveTheGame() {
        GamePrefs.setStage(context(), 2);
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class).setup();
        PlayActivity play = controller.get();
        // A hint marks the first unfound spot, records its id and spends one hint, but adds no
        // points.
        play.hintButton.performClick();
        assertEquals(2, play.hintsLeft);
        assertEquals("2", play.hintCountView.getText().toString());
        assertTrue(play.currentLevel.spots.get(0).found);
        assertEquals(Arrays.asList(0), play.foundPoints);
        assertEquals(0, play.score);

        // Turning sound off is saved at once, and the button shows the mute drawable.
        play.soundButton.performClick();
        assertFalse(prefs().getBoolean("sound", true));
        assertEquals(R.drawable.mute, shadowOf(play.soundButton.getDrawable()).getCreatedFromResId());

        play.homeButton.performClick();
        assertEquals(HomeActivity.class.getName(), started(play));

        // Three seconds pass before pausing, so the saved clock falls below the 90000 used as the
        // default when reading it.
        idle(3000);
        controller.pause();
        assertTrue(play.isFinishing());
        // Leaving saves the found ids as "0", the stage, and a clock that has run down.
        assertEquals("0", prefs().getString("points", ""));
        assertEquals(2, prefs().getInt("stage", 0));
        assertTrue(prefs().getInt("resume", 90000) < 90000);
    }

    @Test
    public void findingEveryDifferenceSavesTheRecordUnlocksAndOpensTheNextLevel() {
        LevelRepository locks = new LevelRepository(context());
        locks.open();
        // Level 2's lock sits in row 1, which insertLock stores locked.
        locks.insertLock(1, 2);
        GamePrefs.setStage(context(), 2);
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class).setup();
        PlayActivity play = controller.get();
        // Four seconds pass first, so the saved duration reads 4.
        idle(4000);
        findAll(play);

        // Index 1 holds level 2's record: a duration of 4 and 0 errors after the date.
        assertTrue(scoreRow(1).endsWith(" 4 0"));
        Cursor lock = locks.queryLevel(2);
        // The row for level 2 now reads unlocked.
        assertEquals(0, lock.getInt(lock.getColumnIndex("locked")));
        assertTrue(play.score > 30 + 80);
        ShadowActivity.IntentForResult next = shadowOf(play).getNextStartedActivityForResult();
        assertEquals(NextGameActivity.class.getName(), next.intent.getComponent().getClassName());

        // The Next button only finishes NextGameActivity; the test then hands the result to the
        // play screen itself.
        NextGameActivity nextScreen = Robolectric.buildActivity(NextGameActivity.class).setup().get();
        nextScreen.findViewById(R.id.btnNext).performClick();
        assertTrue(nextScreen.isFinishing());
        int score = play.score;
        // Android restarts the stopped screen before it hands over the result.
        controller.pause().stop().restart();
        // RESULT_OK moves the screen on to level 3, keeps the score and resets the found counter
        // to 0.
        shadowOf(play).receiveResult(next.intent, Activity.RESULT_OK, null);
        controller.resume();
        assertEquals(3, play.currentLevel.number);
        assertEquals(score, play.score);
        assertEquals("Found : 0/2", play.hitCountView.getText().toString());

        // Leaving stops the level's only clock.
        controller.pause();
        int left = play.remainingTime;
        idle(1000);
        // The clock does not move while the screen is paused.
        assertEquals(left, play.remainingTime);
    }

    @Test
    public void aSlowerFinishKeepsTheOlderRecord() {
        // An earlier record for level 1: duration 2 and 1 error.
        ScoreSaver.save(context(), 0, "01.01.2000", 2, 1);
        PlayActivity play = play(1);
        idle(5000);
        findAll(play);
        // A finish after at least 5 s leaves that record untouched, so the screen compares records
        // before calling save, which always replaces.
        assertEquals("01.01.2000 2 1", scoreRow(0));
    }

    @Test
    public void afterTheLastLevelTheDialogGivesTheScoreAndOnlyAHigherOneIsStored() {
        SharedPreferences best = context().getSharedPreferences("FIND_DIFF", 0);
        // The best score lives in its own preference file, apart from the game's.
        best.edit().putInt("HIGHSCORE", 50).commit();
        // Both rounds share that file. Starting from 100 gives 130, a new best over 50; starting
        // from 0 gives 30, which is below the 130 the first round stored.
        for (int start : new int[] {100, 0}) {
            GamePrefs.setScore(context(), start);
            PlayActivity play = play(4);
            findAll(play);
            int score = start + 30;
            boolean higher = start == 100;
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            String pattern = context().getString(higher ? R.string.hiscore : R.string.success);
            // A new best uses the hiscore text with the score and the old best; otherwise the
            // success text shows the score and the best.
            assertEquals(MessageFormat.format(pattern, score, higher ? 50 : 130), shadowOf(dialog).getMessage().toString());
            assertEquals(130, best.getInt("HIGHSCORE", 0));
            assertTrue(play.gameOver);
            // The running total is cleared when the game ends, whichever message is shown.
            assertFalse(prefs().contains("totals"));

            // The neutral button goes home, and idle(0) runs what the click posted.
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            idle(0);
            assertEquals(HomeActivity.class.getName(), started(play));
            assertTrue(play.isFinishing());
        }
    }

    @Test
    public void runningOutOfErrorsOpensLostKeepingOnlyTheStage() {
        GamePrefs.setScore(context(), 40);
        PlayActivity play = play(2);
        for (int i = 0; i < 5; i++) {
            // Five taps at (1, 1), which the test takes to be clear of every spot, spend all the
            // errors.
            tap(play.leftImage, 1, 1);
        }
        idle(1000);
        assertTrue(play.gameOver);
        assertEquals(LostActivity.class.getName(), started(play));
        // Losing keeps the stage, so a new try starts on the same level, but it clears the total.
        assertEquals(2, prefs().getInt("stage", 0));
        assertFalse(prefs().contains("totals"));

        LostActivity lost = Robolectric.buildActivity(LostActivity.class).setup().get();
        // The lost screen's play-again button returns home.
        lost.findViewById(R.id.btnPlayAgain).performClick();
        assertEquals(HomeActivity.class.getName(), started(lost));
    }

    @Test
    public void runningOutOfTimeOpensLost() {
        GamePrefs.setScore(context(), 40);
        PlayActivity play = play(3);
        // Idling 91 s runs the timer past a level time of 90000 ms, the default the other tests
        // read with.
        idle(91000);
        assertEquals(LostActivity.class.getName(), started(play));
        assertTrue(play.isFinishing());
        assertEquals(3, prefs().getInt("stage", 0));
        assertFalse(prefs().contains("totals"));
    }

    @Test
    public void resumeReopensTheLevelWithItsMarksTimeErrorsHintsAndScore() {
        GamePrefs.setStage(context(), 2);
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class).setup();
        PlayActivity play = controller.get();
        int markers = play.playLayout1.getChildCount();
        // Builds a mixed state: spot 1 found by a tap, one miss, then a hint that finds spot 0.
        tapSpot(play, play.leftImage, play.currentLevel.spots.get(1));
        tap(play.leftImage, 1, 1);
        play.hintButton.performClick();
        idle(3000);
        controller.pause();
        int saved = prefs().getInt("resume", 90000);
        assertTrue(saved < 90000);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The stored clock makes the home screen offer resume.
        assertEquals(View.VISIBLE, home.resumeLayout.getVisibility());
        home.resumeLayout.performClick();
        // An ad is in place, so idling lets the click start the play screen.
        idle(0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The resumed screen is built from the very intent that home started.
        PlayActivity resumed = Robolectric.buildActivity(PlayActivity.class, opened).setup().get();
        assertEquals(2, resumed.currentLevel.number);
        // Ids come back in the order they were found, and both spots are marked again.
        assertEquals(Arrays.asList(1, 0), resumed.foundPoints);
        assertTrue(resumed.currentLevel.spots.get(0).found && resumed.currentLevel.spots.get(1).found);
        assertEquals(markers + 2, resumed.playLayout1.getChildCount());
        // Less than 100 ms may separate the saved clock from the restored one.
        assertTrue(saved - resumed.remainingTime < 100);
        assertEquals(4, resumed.errorsLeft);
        assertEquals(2, resumed.hintsLeft);
        // Hints give no points, so the single find's 10 is the whole score.
        assertEquals(10, resumed.score);
    }
}
