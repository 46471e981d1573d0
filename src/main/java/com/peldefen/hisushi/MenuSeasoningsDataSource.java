/*
 * Wraps the MenuSeasonings table with insert, update, delete and query calls. open() must run
 * before the other calls, except HasSeasoning, which opens the database itself when needed, and
 * close() releases the helper. Rows come back either as MenuSeasoning objects built by
 * cursorToMenuSeasoning or as a raw cursor the caller has to close.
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

public class MenuSeasoningsDataSource {

    private SQLiteDatabase database;
    private KtvmenuDatabaseHelper dbHelper;
    /**
     * The order matters, because cursorToMenuSeasoning reads columns by index 0, 1 and 2 in
     * exactly this order.
     */
    private String[] allColumns = {MenuSeasoningTable.COLUMN__ID, MenuSeasoningTable.COLUMN_BRANDNO, MenuSeasoningTable.COLUMN_SEASONINGID };
    private String[] seasoningIDColumn = {MenuSeasoningTable.COLUMN_SEASONINGID };

    public MenuSeasoningsDataSource(Context context) {
        dbHelper = new KtvmenuDatabaseHelper(context);    // KtvmenuDatabaseHelper is for accessing DB
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public MenuSeasoning createMenuSeasoning(String BrandNo, Long SeasoningID) {
        ContentValues values = new ContentValues();
        values.put(MenuSeasoningTable.COLUMN_BRANDNO, BrandNo);
        values.put(MenuSeasoningTable.COLUMN_SEASONINGID, SeasoningID);

        long insertId = database.insert(MenuSeasoningTable.TABLE_MENUSEASONING, null,values);         // returns the new row id, or -1

        // The new row is read back by its id, so the returned object carries the autoincrement _id
        // as well as the values passed in.
        Cursor cursor = database.query(MenuSeasoningTable.TABLE_MENUSEASONING, allColumns, MenuSeasoningTable.COLUMN__ID + " = " + insertId, null, null, null, null);

        cursor.moveToFirst();       //Move the cursor to the first row
        MenuSeasoning newMenuSeasoning = cursorToMenuSeasoning(cursor);
        // Must call close() to avoid "Database leaked: Cursor ..." errors
        cursor.close();
        return newMenuSeasoning;
    }

    public int updateMenuSeasoning(Long _id, String BrandNo, Long SeasoningID) {
        ContentValues values = new ContentValues();
        values.put(MenuSeasoningTable.COLUMN_BRANDNO, BrandNo);
        values.put(MenuSeasoningTable.COLUMN_SEASONINGID, SeasoningID);

        // The id is bound as a ? argument. When no row has that id, nothing changes and 0 is
        // returned.
        int rowAffected = database.update(MenuSeasoningTable.TABLE_MENUSEASONING,values, MenuSeasoningTable.COLUMN__ID + " = ? ", new String[]{ String.valueOf(_id) });        // returns the number of rows affected

        return rowAffected;
    }

    public void deleteMenuSeasoning(MenuSeasoning menuseasoning) {
        long id = menuseasoning.getid();
        // A missing id deletes 0 rows, and the count is only logged.
        int rowAffected = database.delete(MenuSeasoningTable.TABLE_MENUSEASONING, MenuSeasoningTable.COLUMN__ID + " = " + id,null);     // returns the number of rows affected
        Log.i("JalneDex", "Deleted " + rowAffected +" row(s).");
    }

    public List<MenuSeasoning> getAllMenuSeasonings() {
        List<MenuSeasoning> menuseasonings = new ArrayList<MenuSeasoning>();

        Cursor cursor = database.query(MenuSeasoningTable.TABLE_MENUSEASONING,allColumns, null, null, null, null, null);

        cursor.moveToFirst();
        // For an empty table, moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        while (!cursor.isAfterLast()) {
            MenuSeasoning menuseasoning = cursorToMenuSeasoning(cursor);
            menuseasonings.add(menuseasoning);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return menuseasonings;
    }

    public Cursor getAllMenuSeasoningsCursor() {

        // The cursor is returned open and on its first row, and the caller is responsible for
        // closing it.
        Cursor cursor = database.query(MenuSeasoningTable.TABLE_MENUSEASONING,allColumns, null, null, null, null, null);
        cursor.moveToFirst();

        return cursor;
    }

    public MenuSeasoning cursorToMenuSeasoning(Cursor cursor) {
        MenuSeasoning menuseasoning = new MenuSeasoning();
        // Columns are read by index, not by name, so the cursor must be on a row and use the
        // allColumns order.
        menuseasoning.setid(Long.valueOf(cursor.getLong(0)));
        menuseasoning.setBrandNo(cursor.getString(1));
        menuseasoning.setSeasoningID(cursor.getLong(2));
        return menuseasoning;
    }

    public Boolean HasSeasoning(String BrandNo){
        String whereFilter = MenuSeasoningTable.COLUMN_BRANDNO + " = ?";
        int count = 0;

        // The database is opened here when open() was never called on this instance.
        if(database == null) open();

        // COUNT(*) yields one row; for example, three rows with BrandNo "X" give a count of 3, and
        // the method returns true.
        Cursor cursor = database.query(MenuSeasoningTable.TABLE_MENUSEASONING, new String[] { "COUNT(*)" }, whereFilter, new String[] { BrandNo }, null, null, null);
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        // The helper is closed as soon as the count has been read.
        close();

        return count>0 ?  true : false;
    }

    public List<Long> GetSeasonIDList(String BrandNo){
        String whereFilter = MenuSeasoningTable.COLUMN_BRANDNO + " = ?";

        List<Long> list = new ArrayList<Long>();

        // Only the SeasoningID column is queried, so getLong(0) reads it. For example, rows (X,5),
        // (X,7) and (Y,9) give [5,7] for BrandNo "X".
        Cursor cursor = database.query(MenuSeasoningTable.TABLE_MENUSEASONING, seasoningIDColumn, whereFilter, new String[] { BrandNo }, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Long id = cursor.getLong(0);
            list.add(id);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return list;
    }
}
