/*
 * Wraps SQLite access to the MenuDisplays table. open obtains the database from
 * KtvmenuDatabaseHelper, and every other method reads or writes through it, so open must run
 * before any other call. close ends that use. Rows become MenuDisplay objects through
 * cursorToMenuDisplay, which depends on the column order in allColumns.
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

public class MenuDisplaysDataSource {

	// Database fields
	private SQLiteDatabase database;
	private KtvmenuDatabaseHelper dbHelper;
	/**
	 * Order matters: cursorToMenuDisplay reads columns 0, 1 and 2 by position, so the projection
	 * must stay _id, BrandNo, DisplayKindID.
	 */
	private String[] allColumns =  {
			MenuDisplayTable.COLUMN__ID,
			MenuDisplayTable.COLUMN_BRANDNO,
			MenuDisplayTable.COLUMN_DISPLAYKINDID
	};

	public MenuDisplaysDataSource(Context context) {
		dbHelper = new KtvmenuDatabaseHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public MenuDisplay createMenuDisplay(String BrandNo, String DisplayKindID) {
		ContentValues values = new ContentValues();
		values.put(MenuDisplayTable.COLUMN_BRANDNO,BrandNo);
		values.put(MenuDisplayTable.COLUMN_DISPLAYKINDID,DisplayKindID);
		// The new row is read back so the returned object carries the id that autoincrement
		// assigned. For example, with ids 1 and 2 already used, the new row gets 3 and the query
		// selects "_id = 3".
		long insertId = database.insert(MenuDisplayTable.TABLE_MENUDISPLAY, null, values);
		Cursor cursor = database.query(MenuDisplayTable.TABLE_MENUDISPLAY,
				allColumns, MenuDisplayTable.COLUMN__ID + " = " + insertId, null,
				null, null, null);
		cursor.moveToFirst();
		MenuDisplay newMenuDisplay = cursorToMenuDisplay(cursor);
		cursor.close();
		return newMenuDisplay;
	}

	public int updateMenuDisplay(Long _id, String BrandNo, String DisplayKindID) {
        ContentValues values = new ContentValues();
        values.put(MenuDisplayTable.COLUMN_BRANDNO, BrandNo);
        values.put(MenuDisplayTable.COLUMN_DISPLAYKINDID, DisplayKindID);
        
        // The id is bound through a ? argument. The result counts the changed rows and is 0 when
        // no row has that id.
        int rowAffected = database.update(MenuDisplayTable.TABLE_MENUDISPLAY, values,
        		MenuDisplayTable.COLUMN__ID + " = ? ",
        		new String[]{String.valueOf(_id)});
        return rowAffected;
    }

	public void deleteMenuDisplay(MenuDisplay menudisplay) {
		long id = menudisplay.getid();
		int rowAffected = database.delete(MenuDisplayTable.TABLE_MENUDISPLAY, MenuDisplayTable.COLUMN__ID
				+ " = " + id, null);
		Log.i("MenuData", "Deleted " + rowAffected + " row(s).");

	}

	public List<MenuDisplay> getAllMenuDisplays() {
		List<MenuDisplay> menudisplays = new ArrayList<MenuDisplay>();

		Cursor cursor = database.query(MenuDisplayTable.TABLE_MENUDISPLAY,
				allColumns, null, null, null, null, null);

		// On an empty table isAfterLast is already true, so the loop is skipped and an empty list
		// is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			MenuDisplay menudisplay = cursorToMenuDisplay(cursor);
			menudisplays.add(menudisplay);
			cursor.moveToNext();
		}
		// Make sure to close the cursor
		cursor.close();
		return menudisplays;
	}

	/**
	 * Unlike getAllMenuDisplays, this leaves the cursor open, and the caller owns it. It is
	 * already moved to the first row.
	 */
	public Cursor getAllMenuDisplaysCursor() {
		Cursor cursor = database.query(MenuDisplayTable.TABLE_MENUDISPLAY,
				allColumns, null, null, null, null, null);

		cursor.moveToFirst();
		return cursor;
	}

	/**
	 * Reads only the row the cursor is currently on, so the caller must have positioned it there.
	 */
	public MenuDisplay cursorToMenuDisplay(Cursor cursor) {
		MenuDisplay menudisplay = new MenuDisplay();

		menudisplay.setid(cursor.getLong(0));
		menudisplay.setBrandNo(cursor.getString(1));
		menudisplay.setDisplayKindID(cursor.getString(2));

		return menudisplay;
	}

}
