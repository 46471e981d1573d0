/*
 * Reads and writes Seasonings rows through a writable database from KtvorderDatabaseHelper,
 * converting between rows and Seasoning objects. open must run before any query or write, since
 * database stays null until then, and close releases the helper. Inserts return the row read back
 * by its new _id, lookups by OrderID bind the value as an argument, and both list queries walk
 * their cursor through cursorToSeasoning. getAllSeasoningsCursor is the one method that hands an
 * open cursor to its caller.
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

public class SeasoningsDataSource {
	private SQLiteDatabase database;
	private KtvorderDatabaseHelper dbHelper;
	/**
	 * This order fixes the indexes 0 to 6 that cursorToSeasoning reads by position, so reordering
	 * the array changes which value lands in which field.
	 */
	private String[] allColumns = { SeasoningTable.COLUMN__ID, 
									SeasoningTable.COLUMN_ID, 
									SeasoningTable.COLUMN_ORDERID, 
									SeasoningTable.COLUMN_SEASONINGID, 
									SeasoningTable.COLUMN_SEASONINGNAME, 
									SeasoningTable.COLUMN_FLAVORID, 
									SeasoningTable.COLUMN_FLAVORNAME };

	public SeasoningsDataSource(Context context) {
		dbHelper = new KtvorderDatabaseHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		// Closes the database opened by open; another open is needed before further calls.
		dbHelper.close();
	}

	public Seasoning createSeasoning(	String ID, String OrderID, Long SeasoningID, String SeasoningName, String FlavorID, String FlavorName) 
	{
		ContentValues values = new ContentValues();

		// _id is not put, so SQLite assigns it through the autoincrement primary key.
		values.put(SeasoningTable.COLUMN_ID, ID);
		values.put(SeasoningTable.COLUMN_ORDERID, OrderID);
		values.put(SeasoningTable.COLUMN_SEASONINGID, SeasoningID);
		values.put(SeasoningTable.COLUMN_SEASONINGNAME, SeasoningName);
		values.put(SeasoningTable.COLUMN_FLAVORID, FlavorID);
		values.put(SeasoningTable.COLUMN_FLAVORNAME, FlavorName);

		// insert returns the new row's _id, which the following query uses to read back the stored
		// row including its generated key.
		long insertId = database.insert(SeasoningTable.TABLE_SEASONING, null, values);

		Cursor cursor = database.query(SeasoningTable.TABLE_SEASONING,
				allColumns, SeasoningTable.COLUMN__ID + " = " + insertId, null,
				null, null, null);

		cursor.moveToFirst();

		Seasoning newSeasoning = cursorToSeasoning(cursor);

		cursor.close();

		return newSeasoning;
	}

	public int updateSeasoning(Long _id, String ID, String OrderID, Long SeasoningID, String SeasoningName, String FlavorID, String FlavorName) 
	{
		ContentValues values = new ContentValues();

		values.put(SeasoningTable.COLUMN_ID, ID);
		values.put(SeasoningTable.COLUMN_ORDERID, OrderID);
		values.put(SeasoningTable.COLUMN_SEASONINGID, SeasoningID);
		values.put(SeasoningTable.COLUMN_SEASONINGNAME, SeasoningName);
		values.put(SeasoningTable.COLUMN_FLAVORID, FlavorID);
		values.put(SeasoningTable.COLUMN_FLAVORNAME, FlavorName);

		// Which row to update, based on the ID
		String selection = SeasoningTable.COLUMN__ID + " = ? ";
		// update returns the number of changed rows: 0 for an unknown _id and at most 1, since _id
		// is the primary key.
		String[] selectionArgs = { String.valueOf(_id) };

		int rowAffected = database.update(SeasoningTable.TABLE_SEASONING, values, selection, selectionArgs);

		return rowAffected;
	}

	public void deleteSeasoning(Seasoning item) {
		long id = item.getid();

		// Matching on the primary key removes at most one row; the count is only logged, not
		// returned.
		int rowAffected = database.delete(SeasoningTable.TABLE_SEASONING,
				SeasoningTable.COLUMN__ID + " = " + id, null);

		Log.i("JalneDex", "Deleted " + rowAffected + " row(s).");
	}

	public List<Seasoning> getAllSeasonings() {
		List<Seasoning> list = new ArrayList<Seasoning>();

		Cursor cursor = database.query(SeasoningTable.TABLE_SEASONING,
				allColumns, null, null, null, null, null);

		// On an empty result isAfterLast is already true, so the loop never runs and an empty list
		// is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Seasoning item = cursorToSeasoning(cursor);
			list.add(item);
			cursor.moveToNext();
		}
		// Make sure to close the cursor
		cursor.close();
		return list;
	}
	
	public Cursor getAllSeasoningsCursor() {
		
		Cursor cursor = database.query(SeasoningTable.TABLE_SEASONING, allColumns, null, null, null, null, null);

		// The cursor is returned open and positioned on the first row; the caller must close it.
		cursor.moveToFirst();
		
		return cursor;
	}

	public Seasoning cursorToSeasoning(Cursor cursor) {
		Seasoning item = new Seasoning();
		// Reads by index, so the cursor's columns must be in allColumns order; both list queries
		// in this class pass allColumns.
		item.setid(cursor.getLong(0));
		item.setID(cursor.getString(1));
		item.setOrderID(cursor.getString(2));
		item.setSeasoningID(cursor.getLong(3));
		item.setSeasoningName(cursor.getString(4));
		item.setFlavorID(cursor.getString(5));
		item.setFlavorName(cursor.getString(6));
		return item;
	}

	public Boolean HasSeasoning(String OrderID)
	{
		int count = 0;
		String selection = SeasoningTable.COLUMN_ORDERID + " = ?";
		// COUNT(*) yields exactly one row, so count is the number of rows with this OrderID and
		// any count of 1 or more gives true.
		Cursor cursor = database.query(SeasoningTable.TABLE_SEASONING, new String []{"COUNT(*)"}, selection, new String []{OrderID},null,null,null);
		if(cursor.moveToFirst()){
			count= cursor.getInt(0);
		}
		cursor.close();
	    if (count > 0)
	    	return true;
	    else
	    	return false;
	}
	
	public List<Seasoning> getAllSeasonings(String OrderID) 
	{
		List<Seasoning> list = new ArrayList<Seasoning>();

		// No ORDER BY is passed, so SQLite returns the matching rows in no guaranteed order.
		Cursor cursor = database.query(SeasoningTable.TABLE_SEASONING, allColumns, 
				SeasoningTable.COLUMN_ORDERID + " = ?", 
				new String []{OrderID}, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) 
		{
			Seasoning item = cursorToSeasoning(cursor);
			list.add(item);
			cursor.moveToNext();
		}
		// Make sure to close the cursor
		cursor.close();
		return list;
	}

	public void deleteSeasonings(String OrderID) {
		// Removes every row of this order in one statement and only logs the count.
		int rowAffected = database.delete(SeasoningTable.TABLE_SEASONING,
				SeasoningTable.COLUMN_ORDERID + " = ?", 
				new String [] {OrderID});

		Log.i("JalneDex", "Deleted " + rowAffected + " row(s).");
	}
	
}
