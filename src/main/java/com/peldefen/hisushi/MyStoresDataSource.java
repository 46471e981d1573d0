/*
 * Reads and writes MyStore rows in SQLite through a MenuDatabaseHelper, turning each cursor row
 * into a MyStore object. Callers must call open before any query or write, because every operation
 * uses the database field that open assigns; close releases the helper afterwards. Creation
 * inserts a row and then re-queries it by its generated id. Lookups either build a full list or
 * hand back an open cursor, and GetMyStoreID reads the value stored under the StoreID setting key.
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

public class MyStoresDataSource {
	
	static final String TAG = "TAG";
    // Database fields
    private SQLiteDatabase database;
    private MenuDatabaseHelper dbHelper;
    /**
     * This order fixes the positions that cursorToMyStore reads by index, 0 for _id through 5 for
     * UpdateBy. Reordering the array without changing that method would put values into the wrong
     * fields.
     */
    private String[] allColumns = { 
    		MyStoreTable.COLUMN__ID,                             
    		MyStoreTable.COLUMN_SETTINGKEY,                             
    		MyStoreTable.COLUMN_SETTINGVALUE,                             
    		MyStoreTable.COLUMN_DESCRIPTION,                             
    		MyStoreTable.COLUMN_UPDATEDATETIME,                             
    		MyStoreTable.COLUMN_UPDATEBY
    		};

    public MyStoresDataSource(Context context) {
        dbHelper = new MenuDatabaseHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public MyStore createMyStore(
    		String SettingKey,
    		String SettingValue,
    		String Description,
    		String UpdateDateTime,
    		String UpdateBy
         ) {
        ContentValues values = new ContentValues();
        
          values.put(MyStoreTable.COLUMN_SETTINGKEY , SettingKey);
          values.put(MyStoreTable.COLUMN_SETTINGVALUE , SettingValue);
          values.put(MyStoreTable.COLUMN_DESCRIPTION , Description);
          values.put(MyStoreTable.COLUMN_UPDATEDATETIME , UpdateDateTime);
        
          values.put(MyStoreTable.COLUMN_UPDATEBY , UpdateBy);
        
        // insert returns the new row's autoincrement _id, and the query below uses it to read the
        // row back, so the returned MyStore carries that id.
        long insertId = database.insert(MyStoreTable.TABLE_MYSTORE, null,
                values);
        Cursor cursor = database.query(MyStoreTable.TABLE_MYSTORE,
            allColumns, MyStoreTable.COLUMN__ID + " = " + insertId, null,
            null, null, null);
        // Moves to the single row matched by the id before converting it.
        cursor.moveToFirst();
        MyStore newMyStore = cursorToMyStore(cursor);
        cursor.close();
        return newMyStore;
    }

    /**
     * Returns the number of rows changed: 1 when a row has that _id, 0 when none does. The id is
     * passed as a bound argument, and every text column is overwritten, with NULL wherever a null
     * argument is passed.
     */
    public int updateMyStore(
    		  Long _id,
    		  String SettingKey,
    		  String SettingValue,
    		  String Description,
    		  String UpdateDateTime,
    		  String UpdateBy){
        
        ContentValues values = new ContentValues();
        values.put(MyStoreTable.COLUMN_SETTINGKEY , SettingKey);
	   	values.put(MyStoreTable.COLUMN_SETTINGVALUE , SettingValue);
	   	values.put(MyStoreTable.COLUMN_DESCRIPTION , Description);
	   	values.put(MyStoreTable.COLUMN_UPDATEDATETIME , UpdateDateTime);
	   	values.put(MyStoreTable.COLUMN_UPDATEBY , UpdateBy);

        // Which row to update, base on the ID
        int rowAffected = database.update(MyStoreTable.TABLE_MYSTORE, values, MyStoreTable.COLUMN__ID + " = ? ",
                new String[] { String.valueOf(_id) });

        return rowAffected;
    }

    public void deleteMyStore(MyStore mystore) {
      // Unboxes the MyStore's Long id. The delete matches only that _id, and the count of rows
      // removed is logged, not returned.
      long id = mystore.getid();

      int rowAffected = database.delete(MyStoreTable.TABLE_MYSTORE, MyStoreTable.COLUMN__ID
          + " = " + id, null);

      Log.i(TAG, "Deleted "+rowAffected+" row(s).");
    }

    public List<MyStore> getAllMyStore() {
    MyStore mystore = null;
    
        List<MyStore> mystores = new ArrayList<MyStore>();

        Cursor cursor = database.query(MyStoreTable.TABLE_MYSTORE,
            allColumns, null, null, null, null, null);

        // Walks from the first row until isAfterLast. On an empty table moveToFirst leaves the
        // cursor past the end, so an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            mystore = cursorToMyStore(cursor);
            mystores.add(mystore);
            cursor.moveToNext();
        }
        
	       // make sure to close the cursor
        cursor.close();
        return mystores;
    }

    
    /**
     * Returns the cursor still open and already positioned on the first row; the caller owns it
     * and has to close it.
     */
    public Cursor getAllMyStoreCursor() {
    
        Cursor cursor = database.query(MyStoreTable.TABLE_MYSTORE,
            allColumns, null, null, null, null, null);

	    cursor.moveToFirst();
	
	    return cursor;
	    }
    
	/**
	 * Reads by column position, so it only works for cursors whose columns follow the order of
	 * allColumns. It converts whichever row the cursor is on and does not move the cursor.
	 */
	public MyStore cursorToMyStore(Cursor cursor) {
		MyStore mystore = new MyStore();
		
			  mystore.setid(cursor.getLong(0));
		  mystore.setSettingKey(cursor.getString(1));
		  mystore.setSettingValue(cursor.getString(2));
		  mystore.setDescription(cursor.getString(3));
		  mystore.setUpdateDateTime(cursor.getString(4));
		  mystore.setUpdateBy(cursor.getString(5));

	
	    return mystore;
	    }

	public String GetMyStoreID() {
        String ReturnValue ="";
		// Matches rows whose SettingKey is the literal StoreID; if several rows match, only the
		// first one returned is used.
		String selections = MyStoreTable.COLUMN_SETTINGKEY  + " = 'StoreID'";
		Cursor cursor = database.query(MyStoreTable.TABLE_MYSTORE,
				allColumns,
				selections, // The SQL WHERE clause (“column=value” format).
				null, // The values for the WHERE clause.
				null, // No need to group the row.
				null, // No filter by row groups.
				null // The sort order.
		);
		cursor.moveToFirst();
		// When no row matches, the empty string set above is returned; otherwise the SettingValue
		// column is read by name.
		if(!cursor.isAfterLast()) {
			int idx = cursor.getColumnIndex(MyStoreTable.COLUMN_SETTINGVALUE);
			ReturnValue = cursor.getString(idx);
		}

		// make sure to close the cursor
		cursor.close();
		return ReturnValue;
	}

}
