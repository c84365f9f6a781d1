/*
 * Static writers over one private SharedPreferences file hold a game between screens: the stage,
 * the found spot ids, hints, scores, the sound setting and the photo's scaled size. Every setter
 * commits synchronously at once, so a screen opened right afterwards reads the new value.
 * resetGame ends a game but keeps the settings, and getStoredDuration is the one reader.
 */
package game;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.R;

import java.util.List;

/**
 * The game in progress, kept in the preference file that PlayActivity.loadState and
 * PlayMultiActivity.loadPreferences read.
 */
public final class GamePrefs {
    private static final String FILE = "net.androidiconpacks.findmulti";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Ends the game in progress: every key goes but the sound setting and the photo scale.
     */
    public static void resetGame(Context context) {
        // Removals touch only the editor, never the map being iterated, and they all land together
        // at the single commit.
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : prefs(context).getAll().keySet()) {
            // Every other key goes, including resume, so no stored clock survives a reset.
            if (!key.equals("sound") && !key.equals("scaleH") && !key.equals("scaleW")) {
                editor.remove(key);
            }
        }
        editor.commit();
    }

    public static void setStage(Context context, int stage) {
        prefs(context).edit().putInt("stage", stage).commit();
    }

    public static void saveMultiStage(Context context, int stage) {
        prefs(context).edit().putInt("stageMulti", stage).commit();
    }

    public static void setSound(Context context, boolean soundOn) {
        prefs(context).edit().putBoolean("sound", soundOn).commit();
    }

    /** Stored as "3,0,5", the form loadState splits. */
    public static void setFoundPoints(Context context, List<Integer> points) {
        // List order is kept, so ids read back in the order they were found; an empty list stores
        // an empty string.
        StringBuilder joined = new StringBuilder();
        for (Integer point : points) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(point);
        }
        prefs(context).edit().putString("points", joined.toString()).commit();
    }

    public static void setHints(Context context, int hints) {
        prefs(context).edit().putInt("hints", hints).commit();
    }

    public static void setScaleHeight(Context context, int scaleHeight) {
        prefs(context).edit().putInt("scaleH", scaleHeight).commit();
    }

    public static void setScaleWidth(Context context, int scaleWidth) {
        prefs(context).edit().putInt("scaleW", scaleWidth).commit();
    }

    public static void setScore(Context context, int score) {
        // totals is the single player's running score; the play tests see it removed when a game
        // ends.
        prefs(context).edit().putInt("totals", score).commit();
    }

    public static void setPlayer1Total(Context context, int score) {
        prefs(context).edit().putInt("totalsPlayer1", score).commit();
    }

    public static void setPlayer2Total(Context context, int score) {
        prefs(context).edit().putInt("totalsPlayer2", score).commit();
    }

    public static void setChallengeIndex(Context context, int index) {
        prefs(context).edit().putInt("challengeIndex", index).commit();
    }

    /**
     * Milliseconds left in the level; the full level time when nothing is stored.
     */
    public static int getStoredDuration(Context context) {
        // The stored value is in milliseconds while the resource is in whole seconds, hence the *
        // 1000; for example, a resource of 90 gives 90000.
        return prefs(context).getInt("resume", context.getResources().getInteger(R.integer.levelDuration) * 1000);
    }
}
