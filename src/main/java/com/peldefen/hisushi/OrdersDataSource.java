/*
 * Stores order lines in a local SQLite "Orders" table and also clears rows of a "Seasonings"
 * table, turning rows into Order objects and back. open() must run before any other method, since
 * each one uses the database field that open() sets, and close() releases the database through the
 * helper. Rows become Order objects in cursorToOrder, which reads columns by position. Orders can
 * form groups through ParentOrderID, and deleting by _id removes the whole group and its
 * seasonings. Totals, quantities and the next serial number come from SQL aggregate queries.
 */
package com.peldefen.hisushi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.peldefen.utilities.Utility;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrdersDataSource {
	
	// Database fields
		private SQLiteDatabase database;
		private KtvorderDatabaseHelper dbHelper;
		/**
		 * cursorToOrder reads columns by index 0 to 21 in exactly this order, so adding or
		 * reordering a column here must be matched there.
		 */
		private String[] allColumns = { "_id",
				"OrderID", "MenuID", 
				"RoomNo",
				"SerialNo", "BrandNo",
				"BrandName", "Pinyin",
				"UnitName", 
				"Quantity", "Memo",
				"ParentOrderID",
				"ParentBrandNo",
				"ParentMealSerialNo",
				"CategoryID",
				"CategoryName",
				"SalePrice",
				"IsCombo",
				"PrintGroupID",
				"Extra",
				"OrderDateTime",
				"IsOnTheHouse",
				};
		private String[] idColumns = { "_id"};
		/**
		 * Projection used by deleteOrderAndChildrenAndSeasonings to turn an _id into its OrderID.
		 */
		private String[] orderIDColumns = { "OrderID"};
		
		public OrdersDataSource(Context context) {
			dbHelper = new KtvorderDatabaseHelper(context);
		}

		/**
		 * Sets the field every query method depends on; calling those methods before this leaves
		 * database null and throws NullPointerException.
		 */
		public void open() throws SQLException {
			database = dbHelper.getWritableDatabase();
		}
		public void close() {
			dbHelper.close();
		}
				
		/**
		 * Inserts the row and then reads it back by the returned row id, so the result carries the
		 * generated _id and the values as stored, with Booleans coming back from integer columns;
		 * insert returns -1 when the row cannot be written.
		 */
		public Order createOrder(String OrderID, String MenuID,
				String RoomNo, Long SerialNo, 
				String BrandNo, String BrandName, String Pinyin, String UnitName, 
				Long Quantity,  String Memo,
				String ParentOrderID, String ParentBrandNo, Long ParentMealSerialNo,
				String CategoryID, String CategoryName,
				Float SalePrice, Boolean IsCombo, 
				String PrintGroupID, String Extra, String OrderDateTime, Boolean IsOnTheHouse) {
			ContentValues values = new ContentValues();
			values.put("OrderID", OrderID);
			values.put("MenuID", MenuID);
			values.put("RoomNo", RoomNo);
			values.put("SerialNo", SerialNo);
			values.put("BrandNo", BrandNo);
			values.put("BrandName", BrandName);
			values.put("Pinyin", Pinyin);
			values.put("UnitName", UnitName);
			values.put("Quantity", Quantity);
			values.put("Memo", Memo);
			values.put("ParentOrderID", ParentOrderID);
			values.put("ParentBrandNo", ParentBrandNo);
			values.put("ParentMealSerialNo", ParentMealSerialNo);
			values.put("CategoryID", CategoryID);
			values.put("CategoryName", CategoryName);
			values.put("SalePrice", SalePrice);
			values.put("IsCombo", IsCombo);
			values.put("PrintGroupID", PrintGroupID);
			values.put("Extra", Extra);
			values.put("OrderDateTime", OrderDateTime);
			values.put("IsOnTheHouse", IsOnTheHouse);
						
			
			long insertId = database.insert("Orders", null,
					values);
			Cursor cursor = database.query("Orders", allColumns,
					"_id = " + insertId, null, null, null, null);
			cursor.moveToFirst();
			Order newOrder = cursorToOrder(cursor);
			cursor.close();
			return newOrder;
		}
		
		/**
		 * Overwrites every listed column of the row with this _id and returns the number of rows
		 * changed, which is 0 when no row has that _id; a null argument writes SQL NULL into its
		 * column.
		 */
		public int updateOrder(Long _id, String OrderID, String MenuID,
				String RoomNo, Long SerialNo, 
				String BrandNo, String BrandName, String Pinyin, String UnitName, 
				Long Quantity,  String Memo,
				String ParentOrderID, String ParentBrandNo, Long ParentMealSerialNo,
				String CategoryID, String CategoryName,
				Float SalePrice, Boolean IsCombo, 
				String PrintGroupID, String Extra, String OrderDateTime, Boolean IsOnTheHouse) {
			
			ContentValues values = new ContentValues();
			values.put("OrderID", OrderID);
			values.put("MenuID", MenuID);
			values.put("RoomNo", RoomNo);
			values.put("SerialNo", SerialNo);
			values.put("BrandNo", BrandNo);
			values.put("BrandName", BrandName);
			values.put("Pinyin", Pinyin);
			values.put("UnitName", UnitName);
			values.put("Quantity", Quantity);
			values.put("Memo", Memo);
			values.put("ParentOrderID", ParentOrderID);
			values.put("ParentBrandNo", ParentBrandNo);
			values.put("ParentMealSerialNo", ParentMealSerialNo);
			values.put("CategoryID", CategoryID);
			values.put("CategoryName", CategoryName);
			values.put("SalePrice", SalePrice);
			values.put("IsCombo", IsCombo);
			values.put("PrintGroupID", PrintGroupID);
			values.put("Extra", Extra);
			values.put("OrderDateTime", OrderDateTime);
			values.put("IsOnTheHouse", IsOnTheHouse);
		
			int rowAffected = database.update("Orders", values, "_id = ? ",  new String[] { String.valueOf(_id) });
			return rowAffected;
		}

		/**
		 * Removes only this single row, unlike deleteOrder(Long), which also removes child orders
		 * and seasonings; the count is only logged.
		 */
		public void deleteOrder(Order order) {
			long id = order.getid();
			int rowAffected = database.delete("Orders", "_id"
					+ " = " + id, null);
			Log.i("OrderData","Deleted " + rowAffected + " row(s).");
		}

		/**
		 * Results are sorted by SerialNo ascending; any exception is printed and null is returned
		 * instead of a list, so callers must handle null.
		 */
		public List<Order> getAllOrders() {
			try
			{
				String orderBy = "SerialNo" + " ASC";
				List<Order> orders = new ArrayList<Order>();

				Cursor cursor = database.query("Orders",
						allColumns, null, null, null, null, orderBy);

				for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
					Order order = cursorToOrder(cursor);
					orders.add(order);
				}
				// make sure to close the cursor
				cursor.close();
				return orders;
			} 
			catch (Exception e)  
			{
				e.printStackTrace();
			}
			return null;
		}

		// Get all orders in cursor
		public Cursor getAllOrdersCursor() {
			
			// The cursor is already moved to its first row and is not sorted; the caller owns it
			// and must close it.
			Cursor cursor = database.query("Orders",
					allColumns, null, null, null, null, null);
			
			cursor.moveToFirst();
			return cursor;
		}
		
		/**
		 * Reads the current row by column position, so the cursor must be projected with
		 * allColumns; boolean columns are stored as integers, so any value above 0 counts as true.
		 */
		public Order cursorToOrder(Cursor cursor) {
			Order order = new Order();
			order.setid(cursor.getLong(0));
			order.setOrderID(cursor.getString(1));
			order.setMenuID(cursor.getString(2));
			order.setRoomNo(cursor.getString(3));
			order.setSerialNo(cursor.getLong(4));
			order.setBrandNo(cursor.getString(5));
			order.setBrandName(cursor.getString(6));
			order.setPinyin(cursor.getString(7));
			order.setUnitName(cursor.getString(8));
			order.setQuantity(cursor.getLong(9));
			order.setMemo(cursor.getString(10));
			order.setParentOrderID(cursor.getString(11));
			order.setParentBrandNo(cursor.getString(12));
			order.setParentMealSerialNo(cursor.getLong(13));
			order.setCategoryID(cursor.getString(14));
			order.setCategoryName(cursor.getString(15));
			order.setSalePrice((float)cursor.getFloat(16));
			order.setIsCombo(cursor.getInt(17) > 0);
			order.setPrintGroupID(cursor.getString(18));
			order.setExtra(cursor.getString(19));
			
			// If the stored text cannot be parsed, the order keeps the current time as its date.
			Date date = new Date();
			try {
				date = Utility.FromDateString(cursor.getString(20));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			order.setOrderDateTime(date);
			order.setIsOnTheHouse(cursor.getInt(21) > 0);
			return order;
		}
		
		/**
		 * Sums Quantity times SalePrice over rows whose IsCombo is 0; for example, rows (2, 3.5)
		 * and (1, 10.0) give 17.0.
		 */
		public float GetTotal()
		{
			Cursor cursor = database.query("Orders", new String[]{"SUM(" + "Quantity" + " * " + "SalePrice" + ")"}, "IsCombo" + " = 0", null, null, null, null);
			float count = 0;
			if (cursor.moveToFirst()) {
				count = cursor.getFloat(0);
				cursor.close();
			} else {
				cursor.close();
			}

			return count;
		}
		
		/**
		 * Looks up the row's BrandNo and sums over that brand; returns 0 when no row has this _id.
		 */
		public float GetTotalQuantity(Long id)
		{
			Order order = getOrderById(id);
			if(order == null)
			{
				return 0;
			}
			else
			{
				String brandNo = order.getBrandNo();
				return GetTotalQuantity(brandNo);
			}
		}
		
		/**
		 * Only top-level rows count, meaning ParentBrandNo equals the empty string; a NULL
		 * ParentBrandNo does not match. The sum is read as a long and widened to float.
		 */
		public float GetTotalQuantity(String brandNo)
		{
			Cursor cursor = database.query("Orders", new String[]{"SUM(" + "Quantity" + ")"}, "BrandNo" +" = ? AND " + "ParentBrandNo" + " = ''", new String[]{brandNo}, null, null, null);
			float count = 0;
			if (cursor.moveToFirst()) {
				count = cursor.getLong(0);
				cursor.close();
			} else {
				cursor.close();
			}

			return count;
		}
		
		/**
		 * Returns one more than the highest SerialNo; for example, a highest SerialNo of 7 gives
		 * 8.
		 */
		public Long GetNextSerialNo()
		{

			Cursor cursor = database.query("Orders", new String[]{"MAX(" + "SerialNo" + ")"}, null, null, null, null, null);
			cursor.moveToFirst();
			Long seqNo = cursor.getLong(0);
			cursor.close();
			return seqNo + 1;
		}
		
		/**
		 * True when at least one standalone, non-combo row exists for the menu, where IsCombo is 0
		 * and ParentBrandNo is empty.
		 */
		public Boolean ExistSingleOrder(String menuID)
		{
			int count = 0;
			String whereFilter = "MenuID" + " = ? AND "
					+ "IsCombo" + " = 0 AND "
					+ "ParentBrandNo" + " = ''";
			Cursor cursor = database.query("Orders", new String[]{"COUNT(*)"}, whereFilter, new String[]{String.valueOf(menuID)}, null, null, null);
			if (cursor.moveToFirst()) {
				count = cursor.getInt(0);
			}
			cursor.close();
			return (count > 0) ? true : false;
		}
		
		/**
		 * Uses the same filter as ExistSingleOrder and adds to the first matching row; if no row
		 * matches, _id stays 0 and nothing is written.
		 */
		public void addOrderQuantity(String menuID, Long quantity)
		{
			String whereFilter = "MenuID" + " = ? AND "
					+ "IsCombo" + " = 0 AND "
					+ "ParentBrandNo" + " = ''";
			
			Cursor cursor = database.query("Orders", new String[]{"_id"}, whereFilter, new String[]{String.valueOf(menuID)}, null, null, null);
			Long _id = 0L;
			if (cursor.moveToFirst()) {
				_id = cursor.getLong(0);
			}
			cursor.close();
			
			if(_id > 0)
			{
				addOrderQuantity(_id, quantity);
			}
		}
		
		/**
		 * The addition runs in SQL, so it is relative to the stored value, and a negative quantity
		 * lowers it; a quantity of zero returns without writing anything.
		 */
		public void addOrderQuantity(Long _id, Long quantity)
		{
			
			if(quantity == 0) return;
			
			String sql = "update " + "Orders"
					+ " set " + "Quantity"
					+ " = " + "Quantity" + " + " + quantity
					+ " where " + "_id"
					+ " = " + _id;
			
			database.execSQL(sql);
		}
		
		/**
		 * A quantity of zero deletes the row together with its children and seasonings and returns
		 * the number of order rows removed; otherwise it sets the quantity and stamps
		 * OrderDateTime with the current time.
		 */
		public int updateOrder(Long _id, Long Quantity) {
			int result = 0;
			
			if(Quantity == 0)
			{
				result = deleteOrder(_id);
			}
			else
			{
				ContentValues values = new ContentValues();
				values.put("Quantity", Quantity);
				values.put("OrderDateTime", Utility.NowString());
				
				result = database.update("Orders", values, "_id" + " = ? ", new String[] { String.valueOf(_id) });
			}
			
			return result;
		}
		
		
		public int deleteOrder(Long _id) {
			return deleteOrderAndChildrenAndSeasonings(_id);
		}

		/**
		 * Seasonings are cleared before Orders, and both tables end up empty.
		 */
		public void deleteAll() {
			database.delete("Seasonings", null, null);
			database.delete("Orders", null, null);
		}
		
		/**
		 * Turns the _id into its OrderID, then deletes the seasonings of every row whose OrderID
		 * or ParentOrderID equals it, and then those order rows. Seasonings must go first because
		 * their subquery selects from Orders; deleting the orders first would leave the subquery
		 * empty and the seasonings in place. For example, parent A with children B and C deletes 3
		 * rows and returns 3, and an unknown _id returns 0.
		 */
		public int deleteOrderAndChildrenAndSeasonings(Long _id)
		{
			int result = 0;
			
			Cursor cursor = database.query("Orders", orderIDColumns,
					"_id" + " = ?", new String[]{String.valueOf(_id)}, null, null, null);

			String sql = "";
			if (cursor.moveToFirst()) {
				String orderID = cursor.getString(0);
				cursor.close();
	
				// remove the seasonings of the order and of its child orders
				sql = "delete from " + "Seasonings"
						+ " where " + "OrderID"
						+ " in (select " + "OrderID"
						+ " from " + "Orders"
						+ " where " + "OrderID" + " = ?" 
						+ " or " + "ParentOrderID" + " = ?)";
						
				database.execSQL(sql, new Object[]{orderID, orderID});
				
				result = database.delete("Orders", "OrderID" + " = ? OR "
								+ "ParentOrderID" + " = ?", new String[]{orderID, orderID});
			}
			else
			{
				cursor.close();
			}
			
			return result;
		}
		
		/**
		 * Returns the order with this OrderID plus its child orders, sorted by SerialNo; the list
		 * is empty when nothing matches.
		 */
		public List<Order> getOrdersById(String orderID) {

			String orderBy = "SerialNo" + " asc";
			List<Order> orders = new ArrayList<Order>();

			Cursor cursor = database.query(
					"Orders", allColumns, "OrderID"
							+ " = ? OR " + "ParentOrderID" + " = ?", new String[]{orderID, orderID},
					null, null, orderBy);

			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
					.moveToNext()) {
				Order order = cursorToOrder(cursor);
				orders.add(order);
			}
			// make sure to close the cursor
			cursor.close();
			return orders;
		}
		
		/**
		 * Returns null when no row has this _id.
		 */
		public Order getOrderById(Long id)
		{
			Order order = null;

			Cursor cursor = database.query("Orders", allColumns,
					"_id" + " = ?", new String[]{String.valueOf(id)}, null, null, null);

			if (cursor.moveToFirst()) {
				order = cursorToOrder(cursor);
				cursor.close();
			} else {
				cursor.close();
			}

			return order;
		}
}
