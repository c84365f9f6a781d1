/*
 * Robolectric tests of the level grid. They cover the lock state each cell shows, rereading after
 * a lock changes in the database, opening a level, and resetting every lock, with locks written
 * through LevelRepository straight into LOCKINFO.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import static com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.GameTestSupport.context;
import static com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.GameTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import storage.LevelRepository;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    /** The number and background resource that the grid shows for each level. */
    private static String grid(LevelActivity activity) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            TextView text = ((LevelActivity.LevelItemView) activity.adapter.getView(i, null, activity.levelGrid)).levelText;
            int background = shadowOf(text.getBackground()).getCreatedFromResId();
            // Each cell becomes its number plus u, l or ?, chosen by the drawable resource its
            // background was created from; for example, "1u 2l" means an open first level and a
            // locked second one.
            shown.append(text.getText()).append(background == R.drawable.level_unlock ? "u " : background == R.drawable.level_lock ? "l " : "? ");
        }
        return shown.toString().trim();
    }

    private static void unlock(int rowId, int level) {
        LevelRepository repository = new LevelRepository(context());
        repository.open();
        // Row ids are 0-based and level numbers 1-based, so level 3 is row 2; locked 0 opens it,
        // and the helper is closed after this one write.
        repository.updateLock(rowId, level, 0);
        repository.helper.close();
    }

    @Test
    public void gridShowsEveryLevelWithItsLockAndATapOpensThatLevel() {
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        // A first launch shows only level 1 open, matching insertLock's rule that only row 0
        // starts unlocked.
        assertEquals("1u 2l 3l 4l", grid(activity));

        unlock(2, 3);
        // A result from any screen makes the grid reread LOCKINFO, so the new lock shows; the
        // request and result codes are not checked here.
        activity.onActivityResult(0, 0, null);
        assertEquals("1u 2l 3u 4l", grid(activity));

        // Position 2 is the third cell, so stage 3 is stored before PlayActivity opens for a
        // result.
        activity.onItemClick(activity.levelGrid, null, 2, 2);
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PlayActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(3, prefs().getInt("stage", 0));
    }

    @Test
    public void resetRelocksAllButTheFirstLevelAlsoAfterReopening() {
        LevelActivity first = Robolectric.buildActivity(LevelActivity.class).setup().get();
        unlock(0, 1);
        unlock(1, 2);
        unlock(3, 4);
        // Seeds a stored clock so the reset can be seen removing it.
        prefs().edit().putInt("resume", 5000).commit();
        first.onActivityResult(0, 0, null);
        assertEquals("1u 2u 3l 4u", grid(first));

        first.resetButton.performClick();
        // The reset keeps level 1 open and clears the stored clock along with the game.
        assertEquals("1u 2l 3l 4l", grid(first));
        assertFalse(prefs().contains("resume"));

        LevelActivity reopened = Robolectric.buildActivity(LevelActivity.class).setup().get();
        // A new screen reads the relocked rows back, proving the reset reached the database and
        // not only the grid.
        assertEquals("1u 2l 3l 4l", grid(reopened));
    }
}
