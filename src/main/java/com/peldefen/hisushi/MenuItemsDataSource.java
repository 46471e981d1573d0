/*
 * Wraps the MenuItems table for create, read, update and delete. Callers build it with a Context,
 * call open to get a writable database from MenuDatabaseHelper, run their queries, then call
 * close. Reads project allColumns in table order, and cursorToMenuItem maps them by position into
 * MenuItem objects, turning NUMERIC flags into booleans. It also lists all items, finds one by
 * _id, collects distinct index category names ordered by IndexSeqNo, and removes items not offered
 * by a given store.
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

public class MenuItemsDataSource {

	// Database fields
	private SQLiteDatabase database;
	private MenuDatabaseHelper dbHelper;
	/**
	 * The order must match the fixed indexes 0 to 18 in cursorToMenuItem; reordering this array
	 * silently shifts every field.
	 */
	private String[] allColumns = {
			MenuItemTable.COLUMN__ID,

			MenuItemTable.COLUMN_ID, MenuItemTable.COLUMN_UNITTYPENAME,
			MenuItemTable.COLUMN_SALEPRICE, MenuItemTable.COLUMN_BRANDNO,

			MenuItemTable.COLUMN_BRANDNAME, MenuItemTable.COLUMN_ISNEW,
			MenuItemTable.COLUMN_ISWELL, MenuItemTable.COLUMN_ISPROMOTED,
			MenuItemTable.COLUMN_REMARK, MenuItemTable.COLUMN_SUPPLYDAYLIST,
			MenuItemTable.COLUMN_SUPPLYINTERVALLIST,
			MenuItemTable.COLUMN_UNORDERABLETYPEID,
			MenuItemTable.COLUMN_AVAILABLESTORELIST,
			MenuItemTable.COLUMN_AVAILABLESOURCELIST,
			MenuItemTable.COLUMN_ISCOMBOMENU, MenuItemTable.COLUMN_HASSEASONING,
					MenuItemTable.COLUMN_INDEXCATEGORYNAME, MenuItemTable.COLUMN_INDEXSEQNO };

	public MenuItemsDataSource(Context context) {
		dbHelper = new MenuDatabaseHelper(context);
	}

	public void open() throws SQLException {
		// Asking the helper for a writable database may create the tables or upgrade them first.
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * Inserts the row, then reads it back by the returned row id, so the returned object carries
	 * the generated _id and the values as SQLite stored them.
	 */
	public MenuItem createMenuItem(String ID, String UnitTypeName,
			Float SalePrice, String BrandNo, String BrandName, Boolean IsNew,
			Boolean IsWell, Boolean IsPromoted, String Remarks,
			String SupplyDayList, String SupplyIntervalList,
			String UnorderableTypeID, String AvailableStoreList,
			String AvailableSourceList, Boolean IsComboMenu,
			Boolean HasSeasonings,String IndexCategoryName, Long IndexSeqNo) {
		ContentValues values = new ContentValues();
		values.put(MenuItemTable.COLUMN_ID, ID);
		values.put(MenuItemTable.COLUMN_UNITTYPENAME, UnitTypeName);
		values.put(MenuItemTable.COLUMN_SALEPRICE, SalePrice);
		values.put(MenuItemTable.COLUMN_BRANDNO, BrandNo);

		values.put(MenuItemTable.COLUMN_BRANDNAME, BrandName);
		values.put(MenuItemTable.COLUMN_ISNEW, IsNew);
		values.put(MenuItemTable.COLUMN_ISWELL, IsWell);
		values.put(MenuItemTable.COLUMN_ISPROMOTED, IsPromoted);

		values.put(MenuItemTable.COLUMN_REMARK, Remarks);
		values.put(MenuItemTable.COLUMN_SUPPLYDAYLIST, SupplyDayList);
		values.put(MenuItemTable.COLUMN_SUPPLYINTERVALLIST, SupplyIntervalList);
		values.put(MenuItemTable.COLUMN_UNORDERABLETYPEID, UnorderableTypeID);

		values.put(MenuItemTable.COLUMN_AVAILABLESTORELIST, AvailableStoreList);
		values.put(MenuItemTable.COLUMN_AVAILABLESOURCELIST,
				AvailableSourceList);
		values.put(MenuItemTable.COLUMN_ISCOMBOMENU, IsComboMenu);
		values.put(MenuItemTable.COLUMN_HASSEASONING, HasSeasonings);

		values.put(MenuItemTable.COLUMN_INDEXCATEGORYNAME, IndexCategoryName);
		values.put(MenuItemTable.COLUMN_INDEXSEQNO, IndexSeqNo);

		long insertId = database.insert(MenuItemTable.TABLE_MENUITEM, null,
				values);
		Cursor cursor = database.query(MenuItemTable.TABLE_MENUITEM,
				allColumns, MenuItemTable.COLUMN__ID + " = " + insertId, null,
				null, null, null);
		cursor.moveToFirst();
		MenuItem newMenuItem = cursorToMenuItem(cursor);
		cursor.close();
		return newMenuItem;
	}

	/**
	 * Overwrites every column of the row whose _id matches and returns the number of rows changed:
	 * 1 when the row exists, 0 when it does not. Null arguments are stored as SQL NULL.
	 */
	public int updateMenuItem(Long _id, String ID, String UnitTypeName,
			Float SalePrice, String BrandNo, String BrandName, Boolean IsNew,
			Boolean IsWell, Boolean IsPromoted, String Remarks,
			String SupplyDayList, String SupplyIntervalList,
			String UnorderableTypeID, String AvailableStoreList,
			String AvailableSourceList, Boolean IsComboMenu,
			Boolean HasSeasonings,String IndexCategoryName, Long IndexSeqNo) {
		ContentValues values = new ContentValues();
		values.put(MenuItemTable.COLUMN_ID, ID);
		values.put(MenuItemTable.COLUMN_UNITTYPENAME, UnitTypeName);
		values.put(MenuItemTable.COLUMN_SALEPRICE, SalePrice);
		values.put(MenuItemTable.COLUMN_BRANDNO, BrandNo);

		values.put(MenuItemTable.COLUMN_BRANDNAME, BrandName);
		values.put(MenuItemTable.COLUMN_ISNEW, IsNew);
		values.put(MenuItemTable.COLUMN_ISWELL, IsWell);
		values.put(MenuItemTable.COLUMN_ISPROMOTED, IsPromoted);

		values.put(MenuItemTable.COLUMN_REMARK, Remarks);
		values.put(MenuItemTable.COLUMN_SUPPLYDAYLIST, SupplyDayList);
		values.put(MenuItemTable.COLUMN_SUPPLYINTERVALLIST, SupplyIntervalList);
		values.put(MenuItemTable.COLUMN_UNORDERABLETYPEID, UnorderableTypeID);

		values.put(MenuItemTable.COLUMN_AVAILABLESTORELIST, AvailableStoreList);
		values.put(MenuItemTable.COLUMN_AVAILABLESOURCELIST,
				AvailableSourceList);
		values.put(MenuItemTable.COLUMN_ISCOMBOMENU, IsComboMenu);
		values.put(MenuItemTable.COLUMN_HASSEASONING, HasSeasonings);
		values.put(MenuItemTable.COLUMN_INDEXCATEGORYNAME, IndexCategoryName);
		values.put(MenuItemTable.COLUMN_INDEXSEQNO, IndexSeqNo);

		return database.update(MenuItemTable.TABLE_MENUITEM, values,
				MenuItemTable.COLUMN__ID + " = ? ",
				new String[] { String.valueOf(_id) });
	}

	/**
	 * Deletes by the item's _id and logs how many rows went, which is 0 when no row has that id.
	 */
	public void deleteMenuItem(MenuItem menuitem) {
		long id = menuitem.getid();
		int rowAffected = database.delete(MenuItemTable.TABLE_MENUITEM,
				MenuItemTable.COLUMN__ID + " = " + id, null);
		Log.i("JalneDex", "Deleted " + rowAffected + " row(s).");
	}

	/**
	 * Expects the cursor to be on a row and projected in allColumns order. A flag value of 1
	 * becomes true, while 0 or NULL (read back as 0) becomes false.
	 */
	public MenuItem cursorToMenuItem(Cursor cursor) {
		MenuItem menuitem = new MenuItem();
		menuitem.setid(cursor.getLong(0));
		menuitem.setID(cursor.getString(1));
		menuitem.setUnitTypeName(cursor.getString(2));
		menuitem.setSalePrice(cursor.getFloat(3));
		menuitem.setBrandNo(cursor.getString(4));

		menuitem.setBrandName(cursor.getString(5));
		menuitem.setIsNew(cursor.getInt(6) > 0);
		menuitem.setIsWell(cursor.getInt(7) > 0);
		menuitem.setIsPromoted(cursor.getInt(8) > 0);

		menuitem.setRemarks(cursor.getString(9));
		menuitem.setSupplyDayList(cursor.getString(10));
		menuitem.setSupplyIntervalList(cursor.getString(11));
		menuitem.setUnorderableTypeID(cursor.getString(12));

		menuitem.setAvailableStoreList(cursor.getString(13));
		menuitem.setAvailableSourceList(cursor.getString(14));
		menuitem.setIsComboMenu(cursor.getInt(15) > 0);
		menuitem.setHasSeasonings(cursor.getInt(16) > 0);

		menuitem.setIndexCategoryName(cursor.getString(17));
		menuitem.setIndexSeqNo(cursor.getLong(18));
		return menuitem;
	}

	/**
	 * Returns the cursor already on its first row and ordered by _id; the caller owns it and has
	 * to close it.
	 */
	public Cursor getAllMenuItemsCursor() {
		String orderBy = MenuItemTable.COLUMN__ID;
		Cursor cursor = database.query(MenuItemTable.TABLE_MENUITEM,
				allColumns, null, null, null, null, orderBy);
		cursor.moveToFirst();
		return cursor;
	}

	/**
	 * Walks the rows in _id order; an empty table gives an empty list.
	 */
	public List<MenuItem> getAllMenuItems() {
		String orderBy = MenuItemTable.COLUMN__ID;
		List<MenuItem> menuitems = new ArrayList<MenuItem>();
		Cursor cursor = database.query(MenuItemTable.TABLE_MENUITEM,
				allColumns, null, null, null, null, orderBy);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			MenuItem menuitem = cursorToMenuItem(cursor);
			menuitems.add(menuitem);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return menuitems;
	}

	/**
	 * Uses a bound parameter for _id and returns null when no row matches.
	 */
	public MenuItem getMenuItems(long id) {
		MenuItem menuItem = null;
		Cursor cursor = database.query(MenuItemTable.TABLE_MENUITEM,
				allColumns, MenuItemTable.COLUMN__ID + " = ?",
				new String[] { String.valueOf(id) }, null, null, null);
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			menuItem = cursorToMenuItem(cursor);
			cursor.close();
		} else {
			cursor.close();
		}
		return menuItem;
	}

	/**
	 * Gives distinct non-null category names ordered by IndexSeqNo. The array is sized from the
	 * row count, and moveToNext starts from before the first row. For example, rows (Sushi,1),
	 * (Sushi,1), (Rolls,2) give ["Sushi","Rolls"].
	 */
	public String[] getIndexCatgegoryNames() {
		String orderBy = MenuItemTable.COLUMN_INDEXSEQNO;
		Cursor cursor = database.query(true, MenuItemTable.TABLE_MENUITEM, new String[] { MenuItemTable.COLUMN_INDEXCATEGORYNAME }, MenuItemTable.COLUMN_INDEXCATEGORYNAME + " is not null", null, null, null,
				orderBy, null, null);

		String[] catgegoryNames = new String[cursor.getCount()];
		  int i=0;
		  while (cursor.moveToNext()) {
			  catgegoryNames[i] = cursor.getString(cursor.getColumnIndex(MenuItemTable.COLUMN_INDEXCATEGORYNAME));
			  i++;
		  }

		cursor.close();
		return catgegoryNames;
	}

	/**
	 * Deletes the rows whose AvailableStoreList is non-blank and does not contain storeID as a
	 * substring. Blank or NULL lists are kept, because trim(NULL) != '' is not true. With storeID
	 * "S1", the list "S1,S2" is kept, "S3" is deleted and "" is kept. An empty storeID deletes
	 * nothing and returns 0.
	 */
	public int RemoveNotMyMenuItem(String storeID) {
		if (!storeID.isEmpty()) {
			// The pattern is wrapped in % signs so LIKE matches storeID anywhere in the list;
			// SQLite's LIKE ignores case for ASCII letters.
			String cmdText = new StringBuilder().append("%").append(storeID).append("%").toString();
			String strFilter = "trim(" + MenuItemTable.COLUMN_AVAILABLESTORELIST +
					") != '' AND " + MenuItemTable.COLUMN_AVAILABLESTORELIST + " NOT like ?";

			return database.delete(MenuItemTable.TABLE_MENUITEM, strFilter,
					new String[] { cmdText });
		}
		else {
			return 0;
		}
	}
}
