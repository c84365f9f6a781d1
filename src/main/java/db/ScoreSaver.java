/*
 * Writes one finished level's record into SCORE through a helper that it opens and closes within
 * the same call.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The game's score saver: the record of a finished level.
 */
public final class ScoreSaver {
    /** Writes the SCORE row of the 0-based level index, replacing an older one. */
    public static void save(Context context, int levelIndex, String date, int duration, int errors) {
        DatabaseHelper helper = new DatabaseHelper(context);
        ContentValues values = new ContentValues();
        // _id is the primary key, so CONFLICT_REPLACE swaps the level's old row for the new one
        // instead of failing; saving index 0 twice leaves a single row.
        values.put("_id", levelIndex);
        values.put("updateDate", date);
        values.put("duration", duration);
        values.put("errors", errors);
        helper.getWritableDatabase().insertWithOnConflict("SCORE", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Closing the helper also closes the database it opened for this one write.
        helper.close();
    }
}
