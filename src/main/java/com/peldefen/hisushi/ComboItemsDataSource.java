/*
 * Wraps SQLite access to the "ComboItems" table behind ComboItem objects. A caller builds it,
 * calls open() to get a writable database, then uses the insert, update, delete and query methods,
 * and calls close() when done. Every read goes through cursorToComboItem, which reads columns by
 * position, so the order of allColumns and the order of reads there must match. The list and
 * single-item queries close their own cursors, while getAllComboItemsCursor hands its open cursor
 * to the caller.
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

public class ComboItemsDataSource {

	// Database fields
	private SQLiteDatabase database;
	private MenuDatabaseHelper dbHelper;
	/**
	 * Column order is a positional contract with cursorToComboItem: index 0 is _id, 7 is Price and
	 * 8 is CanDuplicate, so reordering or inserting a name here shifts every value read back.
	 */
	private String[] allColumns = { 
			"_id",
			"ID",
			"SetID",
			"MenuID",
			"ItemNo",
			"ItemName",
			"UnitName",
			"Price",
			"CanDuplicate",
			"MinQuantity",
			"MaxQuantity",
			"UnitQuantity"			};

	public ComboItemsDataSource(Context context) {
		dbHelper = new MenuDatabaseHelper(context);
	}

	/**
	 * Must be called before any other data method, because database stays null until this assigns
	 * it.
	 */
	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public ComboItem createComboItem(String ID, String SetID, String MenuID, String ItemNo, String ItemName, String UnitName, Float Price, Boolean CanDuplicate, Long MinQuantity, Long MaxQuantity, Long UnitQuantity) {
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("SetID", SetID);
		values.put("MenuID", MenuID);
		values.put("ItemNo", ItemNo);
		values.put("ItemName", ItemName);
		values.put("UnitName", UnitName);
		values.put("Price", Price);
		values.put("CanDuplicate", CanDuplicate);
		values.put("MinQuantity", MinQuantity);
		values.put("MaxQuantity", MaxQuantity);
		values.put("UnitQuantity", UnitQuantity);
		
		// The new row is read back by its generated _id, so the returned item carries that key
		// along with the stored values.
		long insertId = database.insert("ComboItems", null, values);
		Cursor cursor = database.query("ComboItems",
				allColumns, "_id = " + insertId, null,
				null, null, null);
		cursor.moveToFirst();
		ComboItem newComboItem = cursorToComboItem(cursor);
		cursor.close();
		return newComboItem;
	}
	
	public int updateComboItem(Long _id, String ID, String SetID, String MenuID, String ItemNo, String ItemName, String UnitName, Float Price, Boolean CanDuplicate, Long MinQuantity, Long MaxQuantity, Long UnitQuantity) {
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("SetID", SetID);
		values.put("MenuID", MenuID);
		values.put("ItemNo", ItemNo);
		values.put("ItemName", ItemName);
		values.put("UnitName", UnitName);
		values.put("Price", Price);
		values.put("CanDuplicate", CanDuplicate);
		values.put("MinQuantity", MinQuantity);
		values.put("MaxQuantity", MaxQuantity);
		values.put("UnitQuantity", UnitQuantity);
		
		// Returns 1 when a row with this _id exists and 0 when none does; every listed column is
		// overwritten, including with any null arguments.
		int rowAffected = database.update(
			"ComboItems",
			values, "_id = ? ",
			new String[] { String.valueOf(_id)});
		
		return rowAffected;
	}

	public void deleteComboItem(ComboItem comboitem) {
		long id = comboitem.getid();
		// Rows are matched on the local _id from getid(), not on the ID text field; the count is
		// only logged, not returned.
		int rowAffected = database.delete("ComboItems", "_id = " + id, null);
		Log.i("JalneDex", "Deleted " + rowAffected + " row(s).");
	}

	public List<ComboItem> getAllComboItems() {
		List<ComboItem> comboitems = new ArrayList<ComboItem>();

		Cursor cursor = database.query("ComboItems",
				allColumns, null, null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ComboItem comboitem = cursorToComboItem(cursor);
			comboitems.add(comboitem);
			cursor.moveToNext();
		}
		// Make sure to close the cursor
		cursor.close();
		return comboitems;
	}
	
	/**
	 * The cursor is left open and positioned on its first row, so the caller owns it and must
	 * close it.
	 */
	public Cursor getAllComboItemsCursor() {
		Cursor cursor = database.query("ComboItems",
				allColumns, null, null, null, null, null);

		cursor.moveToFirst();
		return cursor;
	}

	/**
	 * Assumes the cursor was queried with allColumns, because values are read by index.
	 * CanDuplicate is read as an integer and any value above 0 becomes true, so 1 gives true and 0
	 * gives false.
	 */
	public ComboItem cursorToComboItem(Cursor cursor) {
		ComboItem comboitem = new ComboItem();
		comboitem.setid(cursor.getLong(0));
		comboitem.setID(cursor.getString(1));
		comboitem.setSetID(cursor.getString(2));		
		comboitem.setMenuID(cursor.getString(3));
		comboitem.setItemNo(cursor.getString(4));
		comboitem.setItemName(cursor.getString(5));
		comboitem.setUnitName(cursor.getString(6));
		comboitem.setPrice(cursor.getFloat(7));
		comboitem.setCanDuplicate(cursor.getInt(8) > 0);
		comboitem.setMinQuantity(cursor.getLong(9));
		comboitem.setMaxQuantity(cursor.getLong(10));
		comboitem.setUnitQuantity(cursor.getLong(11));
		return comboitem;
	}
	
	/**
	 * SetID is passed as a bound argument; when no row matches, the loop never runs and an empty
	 * list is returned.
	 */
	public List<ComboItem> getAllComboItems(String setID) {
		List<ComboItem> comboitems = new ArrayList<ComboItem>();

		Cursor cursor = database.query("ComboItems",
				allColumns, 
				"SetID = ? " , 
				new String[]{ 
						setID}, 
				null, 
				null, 
				null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ComboItem comboitem = cursorToComboItem(cursor);
			comboitems.add(comboitem);
			cursor.moveToNext();
		}
		// Make sure to close the cursor
		cursor.close();
		return comboitems;
	}

	public ComboItem getComboItem(String setID, String childMenuID) {
		Cursor cursor = database.query("ComboItems",
				allColumns, 
				"SetID = ? AND MenuID = ?", 
				new String[]{ 
						setID, childMenuID}, 
				null, 
				null, 
				null);

		cursor.moveToFirst();
		ComboItem item;
		
		// Only the first matching row is mapped when several share the SetID and MenuID pair; null
		// signals that none matched.
		if (!cursor.isAfterLast()) {
			item = cursorToComboItem(cursor);
			// Make sure to close the cursor
			cursor.close();
		} else {
			cursor.close();
			item = null;
		}
		
		return item;
	}
}
