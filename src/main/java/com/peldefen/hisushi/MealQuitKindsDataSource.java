/*
 * Wraps SQLite access to the MealQuitKinds table for the activities. open gets a writable database
 * from KtvmenuDatabaseHelper and must run before any other method, since every query uses that
 * database field, and close closes the helper. Rows come back either as MealQuitKind lists or as
 * raw cursors. Both forms are read through cursorToMealQuitKind, which takes columns by position
 * in allColumns order.
 */
package com.peldefen.hisushi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MealQuitKindsDataSource {

    // Database fields
    private SQLiteDatabase database;
    private KtvmenuDatabaseHelper dbHelper;
    /**
     * Projection used by every query; cursorToMealQuitKind reads indexes 0, 1 and 2, so this order
     * must match it.
     */
    private String[] allColumns = { MealQuitKindTable.COLUMN__ID,
            MealQuitKindTable.COLUMN_QUITKINDID,
            MealQuitKindTable.COLUMN_QUITKINDNAME,
    };

    public MealQuitKindsDataSource(Context context) {
        dbHelper = new KtvmenuDatabaseHelper(context);
    }

    public void open() throws SQLException {
        // getWritableDatabase throws when the database cannot be opened or created.
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public MealQuitKind createMealQuitKind(String QuitKindID,
                               String QuitKindName) {
        ContentValues values = new ContentValues();
        values.put(MealQuitKindTable.COLUMN_QUITKINDID, QuitKindID);
        values.put(MealQuitKindTable.COLUMN_QUITKINDNAME, QuitKindName);
        //每个插入关联一个 item id
        long insertId = database.insert(MealQuitKindTable.TABLE_MEALQUITKIND, null,
                values);
        // insert returns the new row id, or -1 on error, and the row is read back by that id so
        // the caller gets the stored values with their assigned _id; in a new table that has had
        // six inserts the next id is 7, since autoincrement ids are not reused.
        Cursor cursor = database.query(MealQuitKindTable.TABLE_MEALQUITKIND,
                allColumns, MealQuitKindTable.COLUMN__ID + " = " + insertId, null,
                null, null, null);
        // A new cursor sits before its first row, so moveToFirst is needed before reading.
        cursor.moveToFirst();
        MealQuitKind newMealQuitKind = cursorToMealQuitKind(cursor);
        cursor.close();
        return newMealQuitKind;
    }

    public int updateMealQuitKind(Long _id, String QuitKindID,
                                    String QuitKindName) {
        ContentValues values = new ContentValues();
        values.put(MealQuitKindTable.COLUMN_QUITKINDID, QuitKindID);
        values.put(MealQuitKindTable.COLUMN_QUITKINDNAME, QuitKindName);
        // The ? binds the id as an argument; the result is the number of rows changed, 0 when no
        // row has this _id.
        int rowAffected = database.update(MealQuitKindTable.TABLE_MEALQUITKIND, values,
                MealQuitKindTable.COLUMN__ID + " = ? ", new String[] {String.valueOf(_id)});
        return rowAffected;
    }

    public void deleteMealQuitKind(MealQuitKind mealquitkind) {
        long id = mealquitkind.getid();
        // Matches on the item's _id only and ignores its other fields; the count is logged.
        int rowAffected = database.delete(MealQuitKindTable.TABLE_MEALQUITKIND,
                MealQuitKindTable.COLUMN__ID + " = " + id, null);
        Log.i("JalneDex", "Deleted " + rowAffected + " row(s).");
    }

    public List<MealQuitKind> getAllMealQuitKinds() {
        List<MealQuitKind> mealquitkinds = new ArrayList<MealQuitKind>();

        Cursor cursor = database.query(MealQuitKindTable.TABLE_MEALQUITKIND,
                allColumns, null, null, null, null, null);
        // On an empty table moveToFirst finds no row and isAfterLast is true, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MealQuitKind mealquitkind = cursorToMealQuitKind(cursor);
            mealquitkinds.add(mealquitkind);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return mealquitkinds;
    }

    public Cursor getAllMealQuitKindsCursor() {
        Cursor cursor = database.query(MealQuitKindTable.TABLE_MEALQUITKIND,
                allColumns, null, null, null, null, null);
        // Returned open and on its first row; the caller owns the cursor and must close it, as the
        // activity's adapter does through changeCursor.
        cursor.moveToFirst();
        return cursor;
    }

    public MealQuitKind cursorToMealQuitKind(Cursor cursor) {
        MealQuitKind mealquitkind = new MealQuitKind();
        // Reads by column position, so the cursor must be on a row and use the allColumns order:
        // _id, QuitKindID, QuitKindName.
        mealquitkind.setid(cursor.getLong(0));
        mealquitkind.setQuitKindID(cursor.getString(1));
        mealquitkind.setQuitKindName(cursor.getString(2));

        return mealquitkind;
    }
}
