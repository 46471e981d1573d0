/*
 * Stores and reads bill discount rows in the local "BillDiscounts" SQLite table and maps them to
 * BillDiscount objects. A caller builds the source with a Context, calls open() to get a writable
 * database from MenuDatabaseHelper, and only then uses the create, update, delete and query
 * methods, which all go through the shared database field. Every read goes through
 * cursorToBillDiscount, which depends on the column order in allColumns. close() releases the
 * helper when the caller is done.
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

public class BillDiscountsDataSource {
	static final String TAG = "TAG";
	private SQLiteDatabase database;
	private MenuDatabaseHelper dbHelper;
	/**
	 * The order here is the contract for cursorToBillDiscount, which reads by position (0 is
	 * "_id", 16 is "IsCompatibleWithVIP"), so inserting or reordering a name means shifting every
	 * index there too.
	 */
	private String[] allColumns = {"_id","ID","BillNo","DiscountID","Code","Description","DiscountTypeID","DiscountRate","DiscountMoney","VendorID","ReimbursementRate","ReimbursementMoney","Quantity","Amount","ReimbursementAmount","DiscountAmount","IsCompatibleWithVIP","EnableARTransaction"};
	public BillDiscountsDataSource(Context context) {
		dbHelper = new MenuDatabaseHelper(context);
	}
	
	/**
	 * Must run before any other data method, because database stays null until this assigns it.
	 */
	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}
	public void close() {
		dbHelper.close();
	}
	/**
	 * Inserts one row, then reads it back by the new row id so the caller gets the stored values,
	 * including the generated "_id". On a failed insert the id is -1 and the follow-up query
	 * matches no row.
	 */
	public BillDiscount createBillDiscount(String ID,String BillNo,String DiscountID,String Code,String Description,Long DiscountTypeID,Float DiscountRate,Float DiscountMoney,String VendorID,Float ReimbursementRate,Float ReimbursementMoney,Long Quantity,Float Amount,Float ReimbursementAmount,Float DiscountAmount,Boolean IsCompatibleWithVIP,Boolean EnableARTransaction) {
		ContentValues values = new ContentValues();
		values.put("ID",ID);
		values.put("BillNo",BillNo);
		values.put("DiscountID",DiscountID);
		values.put("Code",Code);
		values.put("Description",Description);
		values.put("DiscountTypeID",DiscountTypeID);
		values.put("DiscountRate",DiscountRate);
		values.put("DiscountMoney",DiscountMoney);
		values.put("VendorID",VendorID);
		values.put("ReimbursementRate",ReimbursementRate);
		values.put("ReimbursementMoney",ReimbursementMoney);
		values.put("Quantity",Quantity);
		values.put("Amount",Amount);
		values.put("ReimbursementAmount",ReimbursementAmount);
		values.put("DiscountAmount",DiscountAmount);
		// Boolean values land in SQLite as integers, which is why cursorToBillDiscount turns them
		// back into booleans with getInt(...) > 0.
		values.put("IsCompatibleWithVIP",IsCompatibleWithVIP);
		values.put("EnableARTransaction",EnableARTransaction);
		long insertId = database.insert("BillDiscounts", null, values);
		Cursor cursor = database.query("BillDiscounts",allColumns, "_id = " + insertId, null,null, null, null);
		cursor.moveToFirst();
		BillDiscount newBillDiscount = cursorToBillDiscount(cursor);
		cursor.close();
		return newBillDiscount;
	} 
	public int updateBillDiscount(Long _id,String ID,String BillNo,String DiscountID,String Code,String Description,Long DiscountTypeID,Float DiscountRate,Float DiscountMoney,String VendorID,Float ReimbursementRate,Float ReimbursementMoney,Long Quantity,Float Amount,Float ReimbursementAmount,Float DiscountAmount,Boolean IsCompatibleWithVIP,Boolean EnableARTransaction) {
		ContentValues values = new ContentValues();
		values.put("ID",ID);
		values.put("BillNo",BillNo);
		values.put("DiscountID",DiscountID);
		values.put("Code",Code);
		values.put("Description",Description);
		values.put("DiscountTypeID",DiscountTypeID);
		values.put("DiscountRate",DiscountRate);
		values.put("DiscountMoney",DiscountMoney);
		values.put("VendorID",VendorID);
		values.put("ReimbursementRate",ReimbursementRate);
		values.put("ReimbursementMoney",ReimbursementMoney);
		values.put("Quantity",Quantity);
		values.put("Amount",Amount);
		values.put("ReimbursementAmount",ReimbursementAmount);
		values.put("DiscountAmount",DiscountAmount);
		values.put("IsCompatibleWithVIP",IsCompatibleWithVIP);
		values.put("EnableARTransaction",EnableARTransaction);
		// The id is bound as a "?" argument, and the return value is the number of rows changed,
		// so 0 means no row had that "_id".
		int rowAffected = database.update("BillDiscounts", values,"_id = ? "  ,new String[] { String.valueOf(_id)});
		return rowAffected ;
	} 
	public   void deleteBillDiscount(BillDiscount billdiscount) {
		long id = billdiscount.getid();
		// Matches on the local "_id" only; the count is logged but not returned to the caller.
		int rowAffected = database.delete("BillDiscounts", "_id"+ " = " + id, null);
		Log.i(TAG, "Deleted " + rowAffected + " row(s).");
	}
	public List<BillDiscount> getAllBillDiscounts()
	{
		List<BillDiscount> billdiscounts = new ArrayList<BillDiscount>();
		Cursor cursor = database.query("BillDiscounts" ,
		allColumns, null, null, null, null, null);
		// On an empty table moveToFirst fails and isAfterLast is already true, so the loop never
		// runs and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
		BillDiscount billdiscount = cursorToBillDiscount(cursor);
		billdiscounts.add(billdiscount);
		cursor.moveToNext();
		}
		cursor.close();
		return billdiscounts;
	}
	/**
	 * Returns the cursor still open and already on its first row; the caller owns it and must
	 * close it.
	 */
	public Cursor  getAllBillDiscountsCursor() {
		Cursor cursor = database.query("BillDiscounts" ,
		allColumns, null, null, null, null, null);
		cursor.moveToFirst();
		return cursor;
	}
	/**
	 * Reads the current cursor row by fixed column index, so the cursor must be positioned on a
	 * row and must have been queried with allColumns. For example, index 7 goes to DiscountRate
	 * and index 12 to Quantity.
	 */
	public  BillDiscount cursorToBillDiscount(Cursor cursor) {
		BillDiscount billdiscount = new BillDiscount();
		billdiscount.setid(cursor.getLong(0));
		billdiscount.setID(cursor.getString(1));
		billdiscount.setBillNo(cursor.getString(2));
		billdiscount.setDiscountID(cursor.getString(3));
		billdiscount.setCode(cursor.getString(4));
		billdiscount.setDescription(cursor.getString(5));
		billdiscount.setDiscountTypeID(cursor.getLong(6));
		billdiscount.setDiscountRate(cursor.getFloat(7));
		billdiscount.setDiscountMoney(cursor.getFloat(8));
		billdiscount.setVendorID(cursor.getString(9));
		billdiscount.setReimbursementRate(cursor.getFloat(10));
		billdiscount.setReimbursementMoney(cursor.getFloat(11));
		billdiscount.setQuantity(cursor.getLong(12));
		billdiscount.setAmount(cursor.getFloat(13));
		billdiscount.setReimbursementAmount(cursor.getFloat(14));
		billdiscount.setDiscountAmount(cursor.getFloat(15));
		// Any stored value above 0 maps to true; 0 maps to false.
		billdiscount.setIsCompatibleWithVIP(cursor.getInt(16) > 0 ? true : false);
		billdiscount.setEnableARTransaction(cursor.getInt(17) > 0 ? true : false);
		return billdiscount;
	}
}
