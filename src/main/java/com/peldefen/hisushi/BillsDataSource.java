/*
 * Provides insert, update, delete and read access to the Bills table through a MenuDatabaseHelper.
 * open must be called before any other method, because database is null until then. Rows are
 * mapped to Bill objects by column position in cursorToBill, which relies on allColumns listing
 * the columns in exactly the order it reads them. createBill inserts a row and then reads it back,
 * so the returned Bill carries its generated id.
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

public class BillsDataSource {
	
	  // Database fields
	  private SQLiteDatabase database;
	  private MenuDatabaseHelper dbHelper;
	  /**
	   * These names match BillTable's constants, and their order defines the indexes 0 to 13 that
	   * cursorToBill reads. Reorder both together.
	   */
	  private String[] allColumns = { "_id", "BillNo", "DishAmount", "OnSaleServiceFeeAmount", "OnSaleNoServiceFeeAmount", "ServiceFee", "DiscountRate", "DiscountMoney",
      "ExtraMoney", "ToiletFee", "FinalAmount", "CardID", "MemberName", "MemberID"};
		/**
		 * This is the log tag used by deleteBill.
		 */
		final static String TAG = "TAG";
	  public BillsDataSource(Context context) {
	    dbHelper = new MenuDatabaseHelper(context);
	  }

	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }

	  /**
	   * Closing the helper also closes the database obtained in open.
	   */
	  public void close() {
	    dbHelper.close();
	  }
	  
	/**
	 * The values are keyed by column name, so their order here does not matter. insert returns -1
	 * on failure, and the follow-up query then matches no row, so reading that cursor throws.
	 */
	public Bill createBill(String BillNo, Float DishAmount, Float OnSaleServiceFeeAmount,
			Float OnSaleNoServiceFeeAmount, Float ServiceFee,
			Float DiscountRate, Float DiscountMoney, Float ExtraMoney,
			Float ToiletFee, Float FinalAmount, String CardID,
			String MemberName, String MemberID) {
		ContentValues values = new ContentValues();
		values.put("BillNo", BillNo);
		values.put("DishAmount", DishAmount);
		values.put("OnSaleServiceFeeAmount", OnSaleServiceFeeAmount);
		values.put("OnSaleNoServiceFeeAmount", OnSaleNoServiceFeeAmount);
		values.put("ServiceFee", ServiceFee);
		values.put("DiscountRate", DiscountRate);
		values.put("DiscountMoney", DiscountMoney);
		values.put("ExtraMoney", ExtraMoney);
		values.put("ToiletFee", ToiletFee);
		values.put("FinalAmount", FinalAmount);
		values.put("CardID", CardID);
		values.put("MemberName", MemberName);
		values.put("MemberID", MemberID);

		long insertId = database.insert("Bills",
				null, values);
		// Querying by the generated id returns the stored row, including the _id assigned by the
		// database.
		Cursor cursor = database.query("Bills", allColumns,
				"_id = " + insertId, null, null, null, null);
		cursor.moveToFirst();
		Bill newBill = cursorToBill(cursor);
		cursor.close();
		return newBill;
	}
	
	/**
	 * This returns the number of rows changed: 1 when _id exists and 0 otherwise, since _id is the
	 * primary key. The id is passed as a bound argument.
	 */
	public int updateBill(Long _id, String BillNo, Float DishAmount, Float OnSaleServiceFeeAmount,
			Float OnSaleNoServiceFeeAmount, Float ServiceFee,
			Float DiscountRate, Float DiscountMoney, Float ExtraMoney,
			Float ToiletFee, Float FinalAmount, String CardID,
			String MemberName, String MemberID) {
		ContentValues values = new ContentValues();
		values.put("BillNo", BillNo);
		values.put("DishAmount", DishAmount);
		values.put("OnSaleServiceFeeAmount", OnSaleServiceFeeAmount);
		values.put("OnSaleNoServiceFeeAmount", OnSaleNoServiceFeeAmount);
		values.put("ServiceFee", ServiceFee);
		values.put("DiscountRate", DiscountRate);
		values.put("DiscountMoney", DiscountMoney);
		values.put("ExtraMoney", ExtraMoney);
		values.put("ToiletFee", ToiletFee);
		values.put("FinalAmount", FinalAmount);
		values.put("CardID", CardID);
		values.put("MemberName", MemberName);
		values.put("MemberID", MemberID);

		int rowAffected = database.update("Bills", values, "_id = ? ", new String[] {String.valueOf(_id)});
		return rowAffected;	
	}

	  public void deleteBill(Bill bill) {
	    long id = bill.getid();
	    
	    // The id is a long, so concatenating it adds only digits to the clause. The count logged
	    // is 0 when the row is already gone.
	    int rowAffected = database.delete("Bills", "_id = " + id, null);
	    Log.i(TAG,"Deleted " + rowAffected + " row(s).");
	  }

	  /**
	   * On an empty table moveToFirst returns false and isAfterLast is true, so an empty list is
	   * returned.
	   */
	  public List<Bill> getAllBills() {
	    List<Bill> bills = new ArrayList<Bill>();

	    Cursor cursor = database.query("Bills",
	        allColumns, null, null, null, null, null);

	    cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	      Bill bill = cursorToBill(cursor);
	      bills.add(bill);
	      cursor.moveToNext();
	    }
	    // make sure to close the cursor
	    cursor.close();
	    return bills;
	  }
	  
	  /**
	   * The caller owns this cursor, already on its first row, and must close it.
	   */
	  public Cursor getAllBillsCursor() {
	    Cursor cursor = database.query("Bills",allColumns, null, null, null, null, null);
	    cursor.moveToFirst();    
	    return cursor;
	  }

	  /**
	   * The values are read by position, so the cursor must come from a query using allColumns in
	   * its current order.
	   */
	  public Bill cursorToBill(Cursor cursor) {
		Bill bill = new Bill();	
	    bill.setid(cursor.getLong(0));	
	    bill.setBillNo(cursor.getString(1));
	    bill.setDishAmount(cursor.getFloat(2));
	    bill.setOnSaleServiceFeeAmount(cursor.getFloat(3));
	    bill.setOnSaleNoServiceFeeAmount(cursor.getFloat(4));
	    bill.setServiceFee(cursor.getFloat(5));
	    bill.setDiscountRate(cursor.getFloat(6));
	    bill.setDiscountMoney(cursor.getFloat(7));
	    bill.setExtraMoney(cursor.getFloat(8));
	    bill.setToiletFee(cursor.getFloat(9));
	    bill.setFinalAmount(cursor.getFloat(10));
	    bill.setCardID(cursor.getString(11));
	    bill.setMemberName(cursor.getString(12));
	    bill.setMemberID(cursor.getString(13));
	    return bill;
	  }	    
}
