/*
 * Wraps the ComboMenus table of the SQLite database opened through MenuDatabaseHelper, so rows can
 * be inserted, updated, deleted and read back as ComboMenu objects. Every method reads or writes
 * through the shared database field that open() sets, so open() must come before any query and
 * close() after the last one. cursorToComboMenu maps a row by column position, so it depends on
 * the order of allColumns. The two context-taking overloads of getAllComboMenus open and close
 * both this source and a ComboItemsDataSource themselves, and they attach combo items to each
 * group before returning.
 */
package com.peldefen.hisushi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ComboMenusDataSource {
	// Database fields
	private SQLiteDatabase database;
	private MenuDatabaseHelper dbHelper;
	/**
	 * Column order here fixes the indexes that cursorToComboMenu reads, so index 6 is IsRequired.
	 * Adding or reordering a column means updating both places.
	 */
	private String[] allColumns = { "_id",
			"ID",
			"MenuID",
			"GroupID",
			"MinQuantity",
			"MaxQuantity",
			"IsRequired",
			"GroupName",
			"BrandNo",
			"BrandName", };

	public ComboMenusDataSource(Context context) {
		dbHelper = new MenuDatabaseHelper(context);
	}

	/**
	 * Sets the database field that every insert, update, delete and query in this class uses, so
	 * it has to run first.
	 */
	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * Closing the helper also closes the database that open() returned, so open() has to run again
	 * before any further call.
	 */
	public void close() {
		dbHelper.close();
	}

	/**
	 * Inserts one row and then reads it back by the row id that insert returned, so the returned
	 * object carries the generated _id as well as the given values.
	 */
	public ComboMenu createComboMenu(String ID , String MenuID , String GroupID , Long MinQuantity , Long MaxQuantity , Boolean IsRequired , String GroupName , String BrandNo , String BrandName) {
		ContentValues values = new ContentValues();
		values.put("ID" , ID );
		values.put("MenuID" , MenuID );
		values.put("GroupID" , GroupID );
		values.put("MinQuantity" , MinQuantity );
		values.put("MaxQuantity" , MaxQuantity );
		values.put("IsRequired" , IsRequired );
		values.put("GroupName" , GroupName );
		values.put("BrandNo" , BrandNo );
		values.put("BrandName" , BrandName );
		
		long insertId = database.insert("ComboMenus", null, values);
		
		Cursor cursor = database.query("ComboMenus",
				allColumns, "_id = " + insertId, null,
				null, null, null);
		cursor.moveToFirst();
		ComboMenu newComboMenu = cursorToComboMenu(cursor);
		cursor.close();
		return newComboMenu;
	}

	/**
	 * Overwrites every column of the row whose _id matches and returns the number of rows changed,
	 * which is 0 when no row has that _id.
	 */
	public int updateComboMenu(Long _id ,  String ID , String MenuID , String GroupID , Long MinQuantity , Long MaxQuantity , Boolean IsRequired , String GroupName , String BrandNo , String BrandName) {
		ContentValues values = new ContentValues();
		values.put("ID" , ID );
		values.put("MenuID" , MenuID );
		values.put("GroupID" , GroupID );
		values.put("MinQuantity" , MinQuantity );
		values.put("MaxQuantity" , MaxQuantity );
		values.put("IsRequired" , IsRequired );
		values.put("GroupName" , GroupName );
		values.put("BrandNo" , BrandNo );
		values.put("BrandName" , BrandName );
		
		String whereClause = "_id = ? " ;
		String[] whereArgs = new String[] { String.valueOf(_id) };
		int rowAffected = database.update("ComboMenus", values, whereClause, whereArgs);
		
		return rowAffected;
	}

	/**
	 * Deletes by the object's local _id (getid), not by its ID column, and only logs how many rows
	 * were removed.
	 */
	public void deleteComboMenu(ComboMenu combomenu) {
				
		long id = combomenu.getid();
		int rowAffected = database.delete("ComboMenus",
				"_id = " + id, null);
			
		Log.i("JalneDex", "Deleted " + rowAffected + " row(s).");
	}

	/**
	 * Loads every row with no filter or ordering. On an empty table moveToFirst fails and
	 * isAfterLast is true at once, so an empty list is returned.
	 */
	public List<ComboMenu> getAllComboMenus() {
		List<ComboMenu> combomenus = new ArrayList<ComboMenu>();
		
		Cursor cursor = database.query("ComboMenus" , allColumns, null, null, null, null, null);
		
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ComboMenu combomenu = cursorToComboMenu(cursor);
			combomenus.add(combomenu);
			cursor.moveToNext();
		}
		
		cursor.close();
		return combomenus;
	}

	/**
	 * The cursor is returned open and positioned on the first row; the caller owns it and has to
	 * close it.
	 */
	public Cursor getAllComboMenusCursor() {
		
		Cursor cursor = database.query("ComboMenus" , allColumns, null, null, null, null, null);
		cursor.moveToFirst();
		return cursor;
	}

	
	/**
	 * Reads columns by position rather than by name, so the cursor must have been queried with
	 * allColumns. IsRequired is read as an integer, and any value above zero counts as true.
	 */
	public ComboMenu cursorToComboMenu(Cursor cursor) {
		ComboMenu combomenu = new ComboMenu();
		combomenu.setid(cursor.getLong(0));
		combomenu.setID(cursor.getString(1));
		combomenu.setMenuID(cursor.getString(2));
		combomenu.setGroupID(cursor.getString(3));
		combomenu.setMinQuantity(cursor.getLong(4));
		combomenu.setMaxQuantity(cursor.getLong(5));
		combomenu.setIsRequired(cursor.getInt(6) > 0);
		combomenu.setGroupName(cursor.getString(7));
		combomenu.setBrandNo(cursor.getString(8));
		combomenu.setBrandName(cursor.getString(9));
		
		return combomenu;
	}
	
	/**
	 * Returns the groups whose MenuID equals menuID and fills each group's Items with all combo
	 * items of that group, then closes both sources, leaving this one closed for later callers.
	 */
	public List<ComboMenu> getAllComboMenus(Context context, String menuID) {
		
		ComboItemsDataSource itemDataSource = new ComboItemsDataSource(context);
		itemDataSource.open();
		
		open();
		
		List<ComboMenu> combomenus = new ArrayList<ComboMenu>();
				
		Cursor cursor = database.query("ComboMenus" , allColumns, "MenuID = ? ", new String[] { menuID }, null, null, null);
		
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ComboMenu combomenu = cursorToComboMenu(cursor);
			combomenus.add(combomenu);
			// Items are looked up by the group's ID column, not by its local _id.
			combomenu.Items = itemDataSource.getAllComboItems(combomenu.getID());
			cursor.moveToNext();
			
		}
		
		cursor.close();
		itemDataSource.close();
		
		close();
		
		return combomenus;
	}
	
	/**
	 * Returns only those groups of the order's menu that hold an item the customer picked. A child
	 * order belongs to a group when its Extra equals the group ID ignoring case, and its MenuID
	 * then picks the item inside that group. For example, group "G1" with child orders whose Extra
	 * is "g1" and "G2" gets at most the item of the first child, and a group matched by no child
	 * stays empty and is dropped below.
	 */
	public List<ComboMenu> getAllComboMenus(Context context, Order order , List<Order> childOrders) {
		
		ComboItemsDataSource itemDataSource = new ComboItemsDataSource(context);		
		itemDataSource.open();
		
		open();
		
		List<ComboMenu> combomenus = new ArrayList<ComboMenu>();
				
		Cursor cursor = database.query("ComboMenus" , allColumns, "MenuID = ? ", new String[] { order.getMenuID() }, null, null, null);
		
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ComboMenu combomenu = cursorToComboMenu(cursor);
			combomenus.add(combomenu);
			
			for(Order childOrder : childOrders)
			{
				if(combomenu.getID().equalsIgnoreCase(childOrder.getExtra()))
				{
					ComboItem childItem = itemDataSource.getComboItem(combomenu.getID() , childOrder.getMenuID());
					// A null result is skipped, so a child order whose item is not in this group
					// adds nothing.
					if(childItem !=null)
					{
						combomenu.Items.add(childItem);
					}
				}
			}
			
			cursor.moveToNext();
		}
		
		cursor.close();
		itemDataSource.close();
		
		close();
		
		// drop combo groups that have no selected items
		for(Iterator<ComboMenu> iterator = combomenus.iterator(); iterator.hasNext();)
		{
			ComboMenu c = iterator.next();
			if(c.Items.size() == 0)
			{
				// Removing through the iterator lets the loop go on; calling combomenus.remove
				// inside the for-each would throw ConcurrentModificationException.
				iterator.remove();
			}
		}
		
		return combomenus;
	}		
}
