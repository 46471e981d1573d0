/*
 * Stores room spending lines in the RoomSpends SQLite table and turns rows back into RoomSpend
 * objects. The constructor only builds the helper, so open() must run before any other call:
 * database is assigned there and every query goes through it. close() releases the helper when the
 * caller is done. Each write takes one argument per column. Every read goes through allColumns and
 * cursorToRoomSpend, which match columns by position, so those two must stay in the same order.
 * createRoomSpend and getAllRoomSpends return mapped objects, while getAllRoomSpendsCursor hands
 * back a live cursor.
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

/**
 * 房间消费流水账管理
 */
public class RoomSpendsDataSource {
    /**
     * Null until open() runs; every insert, query, update and delete here uses this handle.
     */
    private SQLiteDatabase database;
    private KtvorderDatabaseHelper dbHelper;
    /**
     * Projection used by every query here. cursorToRoomSpend reads by index, so position n in this
     * array must be the column read at index n there; for example, index 5 is UnitPrice, read with
     * getFloat, and index 40 is OutOfStock. A new column has to be appended here and read at the
     * next index.
     */
    private String[] allColumns = {
            "_id",  // index 0
            "BillNo",
            "MealSerialNo",
            "RoomNo",
            "BrandNo",
            "UnitPrice",
            "Quantity",
            "SaleKindID",
            "TakeKindID",
            "StoreKindID",
            "ParentBrandNo",
            "MealOutGroup",
            "MealBatchNo",
            "MealOutStationKind",
            "IsClosed",
            "InvoiceID",
            "ExchangedCount",
            "SeatPosition",
            "SourceMealSerialNo",
            "ParentMealSerialNo",
            "CreateStationID",
            "CreateOperator",
            "CreateDateTime",
            "RecordFlag",
            "RecordDateTime",
            "LastOperator",
            "BrandName",
            "TakeKindName",
            "PlusOrMinus",
            "MealTakeKindShortName",
            "SaleKindName",
            "MealFeeFlag",
            "AssembleFlag",
            "MealSaleKindShortName",
            "FeeKindID",
            "IsSingleMeal",
            "IsLowestMeal",
            "StoreUnit",
            "StoreKindName",
            "StockAmount",
            "OutOfStock"
    };

    public RoomSpendsDataSource(Context context) {
        dbHelper = new KtvorderDatabaseHelper(context);
    }

    /**
     * Opens or creates the database for writing, and failures surface as SQLException. Call this
     * before any read or write.
     */
    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Closes the helper and with it the database it opened; later calls need open() again.
     */
    public void close() {
        dbHelper.close();
    }

    /**
     * Inserts one row with every column supplied, then reads it back by the row id SQLite
     * returned, so the result carries the assigned _id. Boolean arguments are stored as integers 1
     * or 0, which cursorToRoomSpend turns back into booleans with a > 0 test.
     */
    public RoomSpend createRoomSpend(String BillNo, Long MealSerialNo, String RoomNo, String BrandNo, Float UnitPrice, Long Quantity, String SaleKindID, String TakeKindID, String StoreKindID, String ParentBrandNo, Long MealOutGroup, String MealBatchNo, String MealOutStationKind, Boolean IsClosed, String InvoiceID, Long ExchangedCount, String SeatPosition, Long SourceMealSerialNo, Long ParentMealSerialNo, String CreateStationID, String CreateOperator, String CreateDateTime, String RecordFlag, String RecordDateTime, String LastOperator, String BrandName, String TakeKindName, String PlusOrMinus, String MealTakeKindShortName, String SaleKindName, Boolean MealFeeFlag, Boolean AssembleFlag, String MealSaleKindShortName, String FeeKindID, Boolean IsSingleMeal, Boolean IsLowestMeal, String StoreUnit, String StoreKindName, Long StockAmount, Boolean OutOfStock) {
        ContentValues values = new ContentValues();

        values.put("BillNo", BillNo);
        values.put("MealSerialNo", MealSerialNo);
        values.put("RoomNo", RoomNo);
        values.put("BrandNo", BrandNo);
        values.put("UnitPrice", UnitPrice);
        values.put("Quantity", Quantity);
        values.put("SaleKindID", SaleKindID);
        values.put("TakeKindID", TakeKindID);
        values.put("StoreKindID", StoreKindID);
        values.put("ParentBrandNo", ParentBrandNo);
        values.put("MealOutGroup", MealOutGroup);
        values.put("MealBatchNo", MealBatchNo);
        values.put("MealOutStationKind", MealOutStationKind);
        values.put("IsClosed", IsClosed);
        values.put("InvoiceID", InvoiceID);
        values.put("ExchangedCount", ExchangedCount);
        values.put("SeatPosition", SeatPosition);
        values.put("SourceMealSerialNo", SourceMealSerialNo);
        values.put("ParentMealSerialNo", ParentMealSerialNo);
        values.put("CreateStationID", CreateStationID);
        values.put("CreateOperator", CreateOperator);
        values.put("CreateDateTime", CreateDateTime);
        values.put("RecordFlag", RecordFlag);
        values.put("RecordDateTime", RecordDateTime);
        values.put("LastOperator", LastOperator);
        values.put("BrandName", BrandName);
        values.put("TakeKindName", TakeKindName);
        values.put("PlusOrMinus", PlusOrMinus);
        values.put("MealTakeKindShortName", MealTakeKindShortName);
        values.put("SaleKindName", SaleKindName);
        values.put("MealFeeFlag", MealFeeFlag);
        values.put("AssembleFlag", AssembleFlag);
        values.put("MealSaleKindShortName", MealSaleKindShortName);
        values.put("FeeKindID", FeeKindID);
        values.put("IsSingleMeal", IsSingleMeal);
        values.put("IsLowestMeal", IsLowestMeal);
        values.put("StoreUnit", StoreUnit);
        values.put("StoreKindName", StoreKindName);
        values.put("StockAmount", StockAmount);
        values.put("OutOfStock", OutOfStock);

        // insert returns the new row id, or -1 if the row could not be written.
        long insertId = database.insert("RoomSpends", null, values);
        // Re-query with allColumns so the new object is built by the same mapper as every other
        // read.
        Cursor cursor = database.query("RoomSpends", allColumns, "_id = " + insertId, null, null, null, null);
        // cursorToRoomSpend reads whatever row the cursor is on, so the cursor must be positioned
        // first.
        cursor.moveToFirst();
        RoomSpend newRoomSpend = cursorToRoomSpend(cursor);
        // Closed here because only the mapped copy leaves this method.
        cursor.close();

        return newRoomSpend;
    }

    /**
     * Overwrites every column of the row whose _id matches, writing NULL wherever an argument is
     * null. Callers must therefore pass the full record, not just the changed fields. Returns the
     * number of rows changed, which is 0 when no row has that id.
     */
    public int updateRoomSpend(Long _id, String BillNo, Long MealSerialNo, String RoomNo, String BrandNo, Float UnitPrice, Long Quantity, String SaleKindID, String TakeKindID, String StoreKindID, String ParentBrandNo, Long MealOutGroup, String MealBatchNo, String MealOutStationKind, Boolean IsClosed, String InvoiceID, Long ExchangedCount, String SeatPosition, Long SourceMealSerialNo, Long ParentMealSerialNo, String CreateStationID, String CreateOperator, String CreateDateTime, String RecordFlag, String RecordDateTime, String LastOperator, String BrandName, String TakeKindName, String PlusOrMinus, String MealTakeKindShortName, String SaleKindName, Boolean MealFeeFlag, Boolean AssembleFlag, String MealSaleKindShortName, String FeeKindID, Boolean IsSingleMeal, Boolean IsLowestMeal, String StoreUnit, String StoreKindName, Long StockAmount, Boolean OutOfStock) {
        ContentValues values = new ContentValues();

        values.put("BillNo", BillNo);
        values.put("MealSerialNo", MealSerialNo);
        values.put("RoomNo", RoomNo);
        values.put("BrandNo", BrandNo);
        values.put("UnitPrice", UnitPrice);
        values.put("Quantity", Quantity);
        values.put("SaleKindID", SaleKindID);
        values.put("TakeKindID", TakeKindID);
        values.put("StoreKindID", StoreKindID);
        values.put("ParentBrandNo", ParentBrandNo);
        values.put("MealOutGroup", MealOutGroup);
        values.put("MealBatchNo", MealBatchNo);
        values.put("MealOutStationKind", MealOutStationKind);
        values.put("IsClosed", IsClosed);
        values.put("InvoiceID", InvoiceID);
        values.put("ExchangedCount", ExchangedCount);
        values.put("SeatPosition", SeatPosition);
        values.put("SourceMealSerialNo", SourceMealSerialNo);
        values.put("ParentMealSerialNo", ParentMealSerialNo);
        values.put("CreateStationID", CreateStationID);
        values.put("CreateOperator", CreateOperator);
        values.put("CreateDateTime", CreateDateTime);
        values.put("RecordFlag", RecordFlag);
        values.put("RecordDateTime", RecordDateTime);
        values.put("LastOperator", LastOperator);
        values.put("BrandName", BrandName);
        values.put("TakeKindName", TakeKindName);
        values.put("PlusOrMinus", PlusOrMinus);
        values.put("MealTakeKindShortName", MealTakeKindShortName);
        values.put("SaleKindName", SaleKindName);
        values.put("MealFeeFlag", MealFeeFlag);
        values.put("AssembleFlag", AssembleFlag);
        values.put("MealSaleKindShortName", MealSaleKindShortName);
        values.put("FeeKindID", FeeKindID);
        values.put("IsSingleMeal", IsSingleMeal);
        values.put("IsLowestMeal", IsLowestMeal);
        values.put("StoreUnit", StoreUnit);
        values.put("StoreKindName", StoreKindName);
        values.put("StockAmount", StockAmount);
        values.put("OutOfStock", OutOfStock);

        // The id is passed as a bound ? argument, converted to its decimal string.
        int rowAffected = database.update("RoomSpends", values, "_id = ? ", new String[]{String.valueOf(_id)});
        return rowAffected;
    }

    /**
     * Deletes by the object's id alone and ignores its other fields. The count is logged but not
     * returned, so a miss shows only in the log as "Deleted 0 row(s)."
     */
    public void deleteRoomSpend(RoomSpend roomspend) {
        long id = roomspend.getid();
        int rowAffected = database.delete("RoomSpends", "_id = " + id, null);
        Log.i("JalneDex", "Deleted " + rowAffected + " row(s).");
    }

    /**
     * Reads the whole table in one pass and maps each row. The cursor is closed before returning,
     * so the list no longer depends on the database.
     */
    public List<RoomSpend> getAllRoomSpends() {
        List<RoomSpend> roomspends = new ArrayList<RoomSpend>();

        Cursor cursor = database.query("RoomSpends", allColumns, null, null, null, null, null);

        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list comes back.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            RoomSpend roomspend = cursorToRoomSpend(cursor);
            roomspends.add(roomspend);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return roomspends;
    }

    /**
     * Returns an open cursor already on its first row; the caller owns it and must close it or
     * hand it to something that will.
     */
    public Cursor getAllRoomSpendsCursor() {
        Cursor cursor = database.query("RoomSpends", allColumns, null, null, null, null, null);
        cursor.moveToFirst();

        return cursor;
    }

    /**
     * Maps the cursor's current row without moving the cursor. The cursor must come from a query
     * with allColumns, because every field is read by position. The six flag columns hold integers
     * and become true for any value above 0, so 1 gives true and 0 gives false.
     */
    public RoomSpend cursorToRoomSpend(Cursor cursor) {
        RoomSpend roomspend = new RoomSpend();

        // Index 0 is _id, kept so that update and delete can find this row again.
        roomspend.setid(cursor.getLong(0));
        roomspend.setBillNo(cursor.getString(1));
        roomspend.setMealSerialNo(cursor.getLong(2));
        roomspend.setRoomNo(cursor.getString(3));
        roomspend.setBrandNo(cursor.getString(4));
        roomspend.setUnitPrice(cursor.getFloat(5));
        roomspend.setQuantity(cursor.getLong(6));
        roomspend.setSaleKindID(cursor.getString(7));
        roomspend.setTakeKindID(cursor.getString(8));
        roomspend.setStoreKindID(cursor.getString(9));
        roomspend.setParentBrandNo(cursor.getString(10));
        roomspend.setMealOutGroup(cursor.getLong(11));
        roomspend.setMealBatchNo(cursor.getString(12));
        roomspend.setMealOutStationKind(cursor.getString(13));
        roomspend.setIsClosed(cursor.getInt(14) > 0);
        roomspend.setInvoiceID(cursor.getString(15));
        roomspend.setExchangedCount(cursor.getLong(16));
        roomspend.setSeatPosition(cursor.getString(17));
        roomspend.setSourceMealSerialNo(cursor.getLong(18));
        roomspend.setParentMealSerialNo(cursor.getLong(19));
        roomspend.setCreateStationID(cursor.getString(20));
        roomspend.setCreateOperator(cursor.getString(21));
        roomspend.setCreateDateTime(cursor.getString(22));
        roomspend.setRecordFlag(cursor.getString(23));
        roomspend.setRecordDateTime(cursor.getString(24));
        roomspend.setLastOperator(cursor.getString(25));
        roomspend.setBrandName(cursor.getString(26));
        roomspend.setTakeKindName(cursor.getString(27));
        roomspend.setPlusOrMinus(cursor.getString(28));
        roomspend.setMealTakeKindShortName(cursor.getString(29));
        roomspend.setSaleKindName(cursor.getString(30));
        roomspend.setMealFeeFlag(cursor.getInt(31) > 0);
        roomspend.setAssembleFlag(cursor.getInt(32) > 0);
        roomspend.setMealSaleKindShortName(cursor.getString(33));
        roomspend.setFeeKindID(cursor.getString(34));
        roomspend.setIsSingleMeal(cursor.getInt(35) > 0);
        roomspend.setIsLowestMeal(cursor.getInt(36) > 0);
        roomspend.setStoreUnit(cursor.getString(37));
        roomspend.setStoreKindName(cursor.getString(38));
        roomspend.setStockAmount(cursor.getLong(39));
        roomspend.setOutOfStock(cursor.getInt(40) > 0);

        return roomspend;
    }
}
