/*
 * Wraps the "Payments" table of the database opened through MenuDatabaseHelper. open() must run
 * before any insert, update, delete or query, since each of them uses the database field it sets,
 * and close() releases the helper. createPayment inserts a row and then reads it back by its new
 * _id. Both read paths turn rows into Payment objects through cursorToPayment, which reads columns
 * by position in the order of allColumns. getAllPaymentsCursor hands its cursor to the caller, who
 * must close it.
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

public class PaymentsDataSource {
    static final String TAG = "TAG";

    /**
     * The column order here is the contract with cursorToPayment, which reads index 0 as _id
     * through index 13 as Reservation2. Inserting or reordering a name here shifts every later
     * field.
     */
    private String[] allColumns = { "_id",
		"ID",
	"BillNo",
	"InvoiceNo",
	"GroupNo",
	"Amount",
	"PaymentTypeID",
	"Memo",
	"BusinessID",
	"CreditCardNo",
	"ReservationA",
	"ReservationB",
	"Reservation1",
	"Reservation2" };

	// Database fields
	private SQLiteDatabase database;
	private MenuDatabaseHelper dbHelper;

	public PaymentsDataSource(Context context) {
	dbHelper = new MenuDatabaseHelper(context);
	}

	/**
	 * Sets the database that every other method uses, so it must be called before any of them.
	 */
	public void open() throws SQLException {
	database = dbHelper.getWritableDatabase();
	}

	public void close() {
	dbHelper.close();
	}

	public Payment createPayment(
	String ID,
	String BillNo,
	String InvoiceNo,
	Long GroupNo,
	Float Amount,
	String PaymentTypeID,
	String Memo,
	String BusinessID,
	String CreditCardNo,
	String ReservationA,
	String ReservationB,
	Long Reservation1,
	Long Reservation2
	) {
	ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("BillNo", BillNo);
		values.put("InvoiceNo", InvoiceNo);
		values.put("GroupNo", GroupNo);
		values.put("Amount", Amount);
		values.put("PaymentTypeID", PaymentTypeID);
		values.put("Memo", Memo);
		values.put("BusinessID", BusinessID);
		values.put("CreditCardNo", CreditCardNo);
		values.put("ReservationA", ReservationA);
		values.put("ReservationB", ReservationB);
		values.put("Reservation1", Reservation1);
		values.put("Reservation2", Reservation2);

	// insert returns the new row's _id, or -1 if the insert fails; the query below selects by that
	// id.
	long insertId = database.insert("Payments", null,
		values);
	Cursor cursor = database.query("Payments",
		allColumns, "_id = " + insertId, null,
		null, null, null);
	// Moves the cursor onto the single matching row before its columns are read.
	cursor.moveToFirst();
	Payment newPayment = cursorToPayment(cursor);
	cursor.close();
	return newPayment;
	}

	/**
	 * Overwrites every column except _id in the row whose _id matches. The returned count is 0
	 * when no row has that _id.
	 */
	public int updatePayment(
	Long _id,
	String ID,
	String BillNo,
	String InvoiceNo,
	Long GroupNo,
	Float Amount,
	String PaymentTypeID,
	String Memo,
	String BusinessID,
	String CreditCardNo,
	String ReservationA,
	String ReservationB,
	Long Reservation1,
	Long Reservation2
	) {
	ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("BillNo", BillNo);
		values.put("InvoiceNo", InvoiceNo);
		values.put("GroupNo", GroupNo);
		values.put("Amount", Amount);
		values.put("PaymentTypeID", PaymentTypeID);
		values.put("Memo", Memo);
		values.put("BusinessID", BusinessID);
		values.put("CreditCardNo", CreditCardNo);
		values.put("ReservationA", ReservationA);
		values.put("ReservationB", ReservationB);
		values.put("Reservation1", Reservation1);
		values.put("Reservation2", Reservation2);

		int rowAffected = database.update("Payments", values,//計算更新了幾筆資料
		"_id = ? " ,new String[] { String.valueOf(_id) });
		return rowAffected;
    }

	/**
	 * Deletes by the Payment's _id alone; its other fields play no part. The logged count is 0
	 * when no such row exists.
	 */
	public void deletePayment(Payment payment) {
        long id = payment.getid();   
		int rowAffected = database.delete("Payments", "_id"
		+ " = " + id, null);
		Log.i(TAG, "Deleted " + rowAffected + " row(s).");
	}

	public List<Payment> getAllPayments() {
	List<Payment> payments = new ArrayList<Payment>();

	Cursor cursor = database.query("Payments",
		allColumns, null, null, null, null, null);

	// On an empty table moveToFirst finds no row and isAfterLast is already true, so the loop is
	// skipped and an empty list is returned.
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
		Payment payment = cursorToPayment(cursor);
		payments.add(payment);
		cursor.moveToNext();
	}
	// make sure to close the cursor
	cursor.close();
	return payments;
	}

    /**
     * Returns the cursor already on its first row and still open; the caller owns it and must
     * close it.
     */
    public Cursor getAllPaymentsCursor() {
    Cursor cursor = database.query("Payments",
            allColumns, null, null, null, null, null);

    cursor.moveToFirst();
    return cursor;
    }

	/**
	 * Reads the cursor's current row by column index, so the query must have used allColumns in
	 * that same order.
	 */
	public Payment cursorToPayment(Cursor cursor) {
	Payment payment = new Payment();
		payment.setid(cursor.getLong(0));
		payment.setID(cursor.getString(1));
		payment.setBillNo(cursor.getString(2));
		payment.setInvoiceNo(cursor.getString(3));
		payment.setGroupNo(cursor.getLong(4));
		payment.setAmount(cursor.getFloat(5));
		payment.setPaymentTypeID(cursor.getString(6));
		payment.setMemo(cursor.getString(7));
		payment.setBusinessID(cursor.getString(8));
		payment.setCreditCardNo(cursor.getString(9));
		payment.setReservationA(cursor.getString(10));
		payment.setReservationB(cursor.getString(11));
		payment.setReservation1(cursor.getLong(12));
		payment.setReservation2(cursor.getLong(13));
	return payment;
	}
}
