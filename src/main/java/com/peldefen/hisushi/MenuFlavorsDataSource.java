/*
 * Stores and reads menu flavor rows in the local SQLite table MenuFlavors through a
 * MenuDatabaseHelper. Callers call open() first, which keeps a writable database in the shared
 * database field that every insert, update, delete and query uses, and close() releases it through
 * the helper. Rows come back either as MenuFlavor objects, built by cursorToMenuFlavor from the
 * fixed column order in allColumns, or as lighter MenuFlavorItem entries for one menu.
 * getMenuFlavorItems and HasSeasoning open the database themselves when it has not been opened
 * yet, and HasSeasoning also closes it before returning.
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

public class MenuFlavorsDataSource {
	final static String TAG = "TAG";
	
	// Database fields
	  private SQLiteDatabase database;
	  private MenuDatabaseHelper dbHelper;
	  /**
	   * Column order here fixes the cursor indexes read later: 0 is _id, 4 is FlavorID, 5 is Name
	   * and 6 is SeqNo, so reordering this array changes what cursorToMenuFlavor and
	   * getMenuFlavorItems read.
	   */
	  private String[] allColumns = { "_id",
				"MenuID",
				"BrandNo",
				"BrandName",
				"FlavorID",
				"Name",
				"SeqNo"};

	  public MenuFlavorsDataSource(Context context) {
	    dbHelper = new MenuDatabaseHelper(context);
	  }
	  
	  /**
	   * Must run before createMenuFlavor, updateMenuFlavor, deleteMenuFlavor and both getAll
	   * methods, which use the database field without checking it.
	   */
	  public void open() throws SQLException {
		    database = dbHelper.getWritableDatabase();
	  }

	  public void close() {
		    dbHelper.close();
	  }
	  

	  public MenuFlavor createMenuFlavor(
			  String MenuID, 
			  String BrandNo, 
			  String BrandName, 
			  String FlavorID,
			  String Name,
			  Long SeqNo
			  ) {
		    ContentValues values = new ContentValues();
		    
			values.put("MenuID", MenuID);
			values.put("BrandNo", BrandNo);
			values.put("BrandName", BrandName);
			values.put("FlavorID", FlavorID);
			values.put("Name", Name);
			values.put("SeqNo", SeqNo);
			
			
		    // insert returns the new row's _id, which the query below uses to read the stored row
		    // back, so the returned MenuFlavor carries the generated id as well as the given
		    // values.
		    long insertId = database.insert("MenuFlavors", null,
		        values);
		    Cursor cursor = database.query("MenuFlavors",
		        allColumns, "_id = " + insertId, null,
		        null, null, null);
		    cursor.moveToFirst();
		    MenuFlavor newMenuFlavor = cursorToMenuFlavor(cursor);
		    cursor.close();
		    return newMenuFlavor;
	  }
	  
	  /**
	   * Overwrites all six data columns of the row whose _id matches, and a null argument is
	   * stored as NULL. Returns the number of rows changed, so 0 means no row had that _id.
	   */
	  public int updateMenuFlavor(
			  Long _id, 
			  String MenuID, 
			  String BrandNo, 
			  String BrandName, 
			  String FlavorID,
			  String Name,
			  Long SeqNo
			  ) {
		    ContentValues values = new ContentValues();
		    
			values.put("MenuID", MenuID);
			values.put("BrandNo", BrandNo);
			values.put("BrandName", BrandName);
			values.put("FlavorID", FlavorID);
			values.put("Name", Name);
			values.put("SeqNo", SeqNo);
		
			String where = "_id = ? ";
		    int rowAffected = database.update("MenuFlavors", values, where,
		    		new String[] { String.valueOf(_id) });
	    
	    return rowAffected;
	  }

	  
	  /**
	   * Deletes by the _id held in the given object, so the object must have come from this table,
	   * for example from createMenuFlavor or getAllMenuFlavors. The count of removed rows is only
	   * logged.
	   */
	  public void deleteMenuFlavor(MenuFlavor menuflavor) {
		    long id = menuflavor.getid();
		    int rowAffected = database.delete("MenuFlavors", "_id"
		        + " = " + id, null);
		    Log.i ( TAG, "Deleted " + rowAffected + " row(s)." );
		  }
	  
	  /**
	   * Returns an empty list when the table has no rows, because isAfterLast is already true
	   * after moveToFirst on an empty cursor.
	   */
	  public List<MenuFlavor> getAllMenuFlavors() {
		    List<MenuFlavor> menuflavors = new ArrayList<MenuFlavor>();
	
		    Cursor cursor = database.query("MenuFlavors",
		        allColumns, null, null, null, null, null);
	
		    cursor.moveToFirst();
		    while (!cursor.isAfterLast()) {
		      MenuFlavor menuflavor = cursorToMenuFlavor(cursor);
		      menuflavors.add(menuflavor);
		      cursor.moveToNext();
		    }
		    // make sure to close the cursor
		    cursor.close();
		    return menuflavors;
	  }

	  
	  /**
	   * The cursor is returned open and already moved to the first row, so the caller owns it and
	   * must close it.
	   */
	  public Cursor getAllMenuFlavorsCursor() {
		    
		    Cursor cursor = database.query("MenuFlavors",
		        allColumns, null, null, null, null, null);
	
		    cursor.moveToFirst();
			
			return cursor;
	  }

	  
	  /**
	   * Reads by position, not by name, so the cursor must have been queried with allColumns. For
	   * example, index 6 is read with getLong as SeqNo.
	   */
	  public MenuFlavor cursorToMenuFlavor(Cursor cursor) {
		    MenuFlavor menuflavor = new MenuFlavor();
		    menuflavor.setid(cursor.getLong(0));
		    menuflavor.setMenuID(cursor.getString(1));
		    menuflavor.setBrandNo(cursor.getString(2));
		    menuflavor.setBrandName(cursor.getString(3));
		    menuflavor.setFlavorID(cursor.getString(4));
		    menuflavor.setName(cursor.getString(5));
		    menuflavor.setSeqNo(cursor.getLong(6));
		    return menuflavor;
	  }
	  
	  /**
	   * Returns the flavors of one menu sorted by SeqNo ascending, each with Selected set to
	   * false, and an empty list when the menu has no rows.
	   */
	  public List<MenuFlavorItem> getMenuFlavorItems(String menuID) {
		    List<MenuFlavorItem> items = new ArrayList<MenuFlavorItem>();

		    String selection = "MenuID = ?";
		    String[] selectionArgs = {menuID};
		    String orderBy = "SeqNo asc";
		    
		    if (database == null) {
		    	open();
		    }
		    Cursor cursor = database.query("MenuFlavors",
		        allColumns, selection, selectionArgs, null, null, orderBy);
	
		    cursor.moveToFirst();
		    while (!cursor.isAfterLast()) {
		    	MenuFlavorItem item = new MenuFlavorItem();
		    	item.FlavorID = cursor.getString(4);
		    	item.FlavorName = cursor.getString(5);
		    	item.Selected = false;
		    	
				items.add(item);
				cursor.moveToNext();
		    }
		    cursor.close();

		 
		    return items;
	  }
	  
	  /**
	   * Counts the rows for menuID with COUNT(*), which always yields one row. For example, a
	   * count of 3 gives true and a count of 0 gives false.
	   */
	  public Boolean HasSeasoning(
			  String menuID
			  ) {
			int num = 0;
			String selection = "MenuID = ?";
		  
		    if ( database == null )
		    {
		    	open();
		    }
		    
		    Cursor cursor = database.query(
		    		"MenuFlavors",
		        new String[] {"COUNT(*)"}, 
		        selection, // Which row to select
		        new String[]{ menuID }, // Selection args
		        null, 
		        null, 
		        null);
		    
		    if (cursor.moveToFirst()) {
		    	num = cursor.getInt(0);
		    }
		    cursor.close();
		    
		    // The database is closed here, so a caller that goes on using this instance has to
		    // call open() again first.
		    close();
		    
		    return num > 0 ? true : false;
		}

}
