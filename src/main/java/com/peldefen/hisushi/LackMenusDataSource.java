/*
 * Data access object for the LackMenus table. open gets a writable database from
 * KtvorderDatabaseHelper, the other methods insert, update, delete and read rows, and close
 * releases the helper. Every call in between needs open to have run first.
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

public class LackMenusDataSource {
	private SQLiteDatabase database;
	private KtvorderDatabaseHelper dbHelper;

	/**
	 * Order matters here: cursorToLackMenu reads index 0 as _id, 1 as ID and 2 as
	 * UnorderableTypeID.
	 */
	private String[] allColumns = { LackMenuTable.COLUMN__ID,
			LackMenuTable.COLUMN_ID, LackMenuTable.COLUMN_UnorderableTypeID};

	public LackMenusDataSource(Context context) {
		dbHelper = new KtvorderDatabaseHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public LackMenu createLackMenu(String ID,String UnorderableTypeID) {
		ContentValues values = new ContentValues();
		values.put(LackMenuTable.COLUMN_ID, ID);
		values.put(LackMenuTable.COLUMN_UnorderableTypeID, UnorderableTypeID);

		
		// Reads the inserted row back by the returned row ID, so the result carries its generated
		// _id.
		long insertId = database.insert(LackMenuTable.TABLE_LACKMENU, null,
				values);
		Cursor cursor = database
				.query(LackMenuTable.TABLE_LACKMENU, allColumns,
						LackMenuTable.COLUMN__ID + " = " + insertId, null,
						null, null, null);
		cursor.moveToFirst();
		LackMenu newLackMenu = cursorToLackMenu(cursor);
		cursor.close();
		return newLackMenu;
	}
	public int updateLackMenu(Long _id,String ID,String UnorderableTypeID) {
		ContentValues values = new ContentValues();
		values.put(LackMenuTable.COLUMN_ID, ID);
		values.put(LackMenuTable.COLUMN_UnorderableTypeID, UnorderableTypeID);
		
		// Matches by _id through a bound argument. Returns the number of rows changed, which is 0
		// when no row has that key.
		int rowAffected = database.update(LackMenuTable.TABLE_LACKMENU, values,
				LackMenuTable.COLUMN__ID + " = ? ",
				new String[] { String.valueOf(_id)});

		return rowAffected;
	}
	

	public void deleteLackMenu(LackMenu lackmenu) {
		// Unboxes the row key, so lackmenu must carry a non-null id.
		long id = lackmenu.getid();
		int rowAffected = database.delete(LackMenuTable.TABLE_LACKMENU,
				LackMenuTable.COLUMN__ID + " = " + id, null);
		Log.i("JalneDex", "Deleted " + rowAffected + " row(s).");
	}

	public List<LackMenu> getAllLackMenus() {
		List<LackMenu> lackmenus = new ArrayList<LackMenu>();

		Cursor cursor = database.query(LackMenuTable.TABLE_LACKMENU,
				allColumns, null, null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			LackMenu lackmenu = cursorToLackMenu(cursor);
			lackmenus.add(lackmenu);
			cursor.moveToNext();
		}
		cursor.close();
		return lackmenus;
	}

	/**
	 * Returns the cursor already positioned on its first row. The caller owns it and must close
	 * it.
	 */
	public Cursor getAllLackMenusCursor() {
		Cursor cursor = database.query(LackMenuTable.TABLE_LACKMENU,
				allColumns, null, null, null, null, null);

		cursor.moveToFirst();

		return cursor;
	}

	public LackMenu cursorToLackMenu(Cursor cursor) {
		LackMenu lackmenu = new LackMenu();
		lackmenu.setid(cursor.getLong(0));
		lackmenu.setID(cursor.getString(1));
		lackmenu.setUnorderableTypeID(cursor.getString(2));
		return lackmenu;
	}
	
	public void deleteAll() {
		// Has no where clause, so every row is removed. UpdateLackMenus calls this before
		// reinserting.
		int rowAffected = database.delete(LackMenuTable.TABLE_LACKMENU, null, null);
		Log.i("JalneDex", "Deleted " + rowAffected + " row(s).");
	}
	
}
