/*
 * Creates the game's SQLite file at schema version 1 with two tables whose _id is the 0-based
 * level index. ScoreSaver and LevelRepository each build their own helper on this same file.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The game's database: SCORE holds each finished level's record, LOCKINFO each level's lock.
 * Both are keyed by the 0-based level index.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String NAME = "spotdifferences.db";

    public DatabaseHelper(Context context) {
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE SCORE (_id INTEGER PRIMARY KEY, updateDate TEXT, duration INTEGER, errors INTEGER)");
        // LOCKINFO also stores the 1-based level number in its own column, which
        // LevelRepository.queryLevel searches by, so row 2 holds level 3; locked is 0 or 1.
        db.execSQL("CREATE TABLE LOCKINFO (_id INTEGER PRIMARY KEY, level INTEGER, locked INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
