/*
 * Wraps one DatabaseHelper. open must run before any query, insert or update, because database is
 * null until then. The caller closes through helper, as the grid test does.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import db.DatabaseHelper;

/**
 * The LOCKINFO rows that the level grid reads and writes.
 */
public final class LevelRepository {
    public final DatabaseHelper helper;
    public SQLiteDatabase database;

    public LevelRepository(Context context) {
        helper = new DatabaseHelper(context);
    }

    public void open() {
        database = helper.getWritableDatabase();
    }

    /** The level's row, already on its first row; empty when it has none. */
    public Cursor queryLevel(int levelNumber) {
        Cursor cursor = database.query("LOCKINFO", null, "level = ?",
                new String[] {String.valueOf(levelNumber)}, null, null, null);
        // Callers read columns straight away without moving the cursor; on an empty result,
        // moveToFirst returns false and reading a column throws.
        cursor.moveToFirst();
        return cursor;
    }

    /** Only the first level (row 0) starts unlocked. */
    public void insertLock(int rowId, int level) {
        ContentValues values = new ContentValues();
        values.put("_id", rowId);
        values.put("level", level);
        // For example, insertLock(0, 1) stores locked 0 and insertLock(1, 2) stores locked 1.
        values.put("locked", rowId == 0 ? 0 : 1);
        // insert reports a conflict by returning -1 rather than throwing, so inserting an existing
        // _id leaves the old row as it was.
        database.insert("LOCKINFO", null, values);
    }

    public void updateLock(int rowId, int level, int locked) {
        ContentValues values = new ContentValues();
        values.put("level", level);
        values.put("locked", locked);
        // Rows are matched by _id, not by level; an unknown rowId updates nothing.
        database.update("LOCKINFO", values, "_id = ?", new String[] {String.valueOf(rowId)});
    }
}
