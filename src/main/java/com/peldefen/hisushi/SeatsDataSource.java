/*
 * Reads and writes seats in the local SQLite Seats table through MenuDatabaseHelper. open must run
 * before any other method, since they all use the database it obtains; close releases it through
 * the helper. Every read selects the columns in allColumns order and turns each row into a Seat
 * with cursorToSeat, which reads by index. The list reads walk the cursor to its end and close it,
 * while getAllSeatsCursor hands an open cursor to the caller.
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
 * Manages access to the model data using SQLite.
 */
public class SeatsDataSource {

    static final String TAG ="TAG";

    private SQLiteDatabase database;
    private MenuDatabaseHelper dbHelper;
    /**
     * Projection used by every query. cursorToSeat reads columns 0 to 11 by position in this exact
     * order, so adding, removing or reordering entries here must be matched there.
     */
    private String[] allColumns = { SeatTable.COLUMN__ID, SeatTable.COLUMN_ID,
            SeatTable.COLUMN_NAME,SeatTable.COLUMN_CAPACITY,
            SeatTable.COLUMN_STOREID,SeatTable.COLUMN_TABLETYPEID,
            SeatTable.COLUMN_TABLESTATUSID,SeatTable.COLUMN_TABLETYPENAME,
            SeatTable.COLUMN_TABLESTATUSNAME,SeatTable.COLUMN_COLOR,
            SeatTable.COLUMN_BILLNO,SeatTable.COLUMN_OPERATIONID };

    public SeatsDataSource(Context context) {
        dbHelper = new MenuDatabaseHelper(context);
    }

    // Open a connection to the database through the helper class.
    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        // The database field still refers to the closed connection afterwards; open must be called
        // again before further use.
        dbHelper.close();
    }

    // Create a new Seat
    public Seat createSeat(String ID, String Name, Long Capacity,String StoreID,String TableTypeID,String TableStatusID,
                         String TableTypeName, String TableStatusName, String Color, String BillNo, String OperationID) {
        // A null argument for any field is stored as SQL NULL.
        ContentValues values = new ContentValues();
        values.put(SeatTable.COLUMN_ID, ID);
        values.put(SeatTable.COLUMN_NAME, Name);
        values.put(SeatTable.COLUMN_CAPACITY,Capacity);
        values.put(SeatTable.COLUMN_STOREID,StoreID);
        values.put(SeatTable.COLUMN_TABLETYPEID,TableTypeID);
        values.put(SeatTable.COLUMN_TABLESTATUSID,TableStatusID);
        values.put(SeatTable.COLUMN_TABLETYPENAME, TableTypeName);
        values.put(SeatTable.COLUMN_TABLESTATUSNAME, TableStatusName);
        values.put(SeatTable.COLUMN_COLOR,Color);
        values.put(SeatTable.COLUMN_BILLNO,BillNo);
        values.put(SeatTable.COLUMN_OPERATIONID, OperationID);
        // insert returns the generated _id, and the row is read back by it so the returned Seat
        // carries that id. If the insert fails, insert returns -1 and the re-query matches no row.
        long insertId = database.insert(SeatTable.TABLE_SEAT, null, values);
        Cursor cursor = database.query(SeatTable.TABLE_SEAT, allColumns,
                SeatTable.COLUMN__ID + " = " + insertId, null, null, null, null);
        cursor.moveToFirst();
        Seat newSeat = cursorToSeat(cursor);
        cursor.close();
        return newSeat;
    }

    /**
     * Matches the row by local _id through a bound argument and overwrites every column, nulls
     * included. Returns the number of rows changed, which is 0 when no row has that _id.
     */
    public int updateSeat(Long _id,String ID, String Name, Long Capacity,String StoreID,String TableTypeID,String TableStatusID,
                          String TableTypeName, String TableStatusName, String Color, String BillNo, String OperationID) {
        ContentValues values = new ContentValues();
        values.put(SeatTable.COLUMN_ID, ID);
        values.put(SeatTable.COLUMN_NAME, Name);
        values.put(SeatTable.COLUMN_CAPACITY,Capacity);
        values.put(SeatTable.COLUMN_STOREID,StoreID);
        values.put(SeatTable.COLUMN_TABLETYPEID,TableTypeID);
        values.put(SeatTable.COLUMN_TABLESTATUSID,TableStatusID);
        values.put(SeatTable.COLUMN_TABLETYPENAME, TableTypeName);
        values.put(SeatTable.COLUMN_TABLESTATUSNAME, TableStatusName);
        values.put(SeatTable.COLUMN_COLOR,Color);
        values.put(SeatTable.COLUMN_BILLNO,BillNo);
        values.put(SeatTable.COLUMN_OPERATIONID, OperationID);
        return database.update(SeatTable.TABLE_SEAT, values,
                SeatTable.COLUMN__ID + " = ? ", new String[] { String.valueOf(_id) });
    }

    // Delete a seat from the database
    public void deleteSeat(Seat seat) {
        // Uses the local _id held by the seat, not its text ID; the delete count is only logged
        // and is 0 when nothing matched.
        long id = seat.getid();
        int rowsAffected = database.delete(SeatTable.TABLE_SEAT,
                SeatTable.COLUMN__ID + " = " + id, null);
        Log.i(TAG, "Deleted " + rowsAffected + " row(s).");
    }

    // Read all Seats from the database
    public List<Seat> getAllSeats() {
        List<Seat> list = new ArrayList<>();
        Cursor cursor = database.query(SeatTable.TABLE_SEAT, allColumns, null,
                null, null, null, null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Seat seat = cursorToSeat(cursor);
            list.add(seat);
            cursor.moveToNext();
        }
        // Close the cursor
        cursor.close();
        return list;
    }
    /**
     * Unlike getAllSeats, the cursor is returned open and already on its first row; the caller
     * must close it.
     */
    public Cursor getAllSeatsCursor() {
        Cursor cursor = database.query(SeatTable.TABLE_SEAT, allColumns, null,
                null, null, null, null);
        cursor.moveToFirst();
        return cursor;
    }

    // Is used to create a Seat object from the data saved in the Cursor
    public Seat cursorToSeat(Cursor cursor) {
        Seat seat = new Seat();
        // Index 0 is the local _id and index 1 the text ID; the rest follow allColumns.
        seat.setid(cursor.getLong(0));
        seat.setID(cursor.getString(1));
        seat.setName(cursor.getString(2));
        seat.setCapacity(cursor.getLong(3));
        seat.setStoreID(cursor.getString(4));
        seat.setTableTypeID(cursor.getString(5));
        seat.setTableStatusID(cursor.getString(6));
        seat.setTableTypeName(cursor.getString(7));
        seat.setTableStatusName(cursor.getString(8));
        seat.setColor(cursor.getString(9));
        seat.setBillNo(cursor.getString(10));
        seat.setOperationID(cursor.getString(11));
        return seat;
    }

    public List<Seat> getOpenedSeats() {
        // A seat is open only when its status ID is exactly U.
        String conditions = SeatTable.COLUMN_TABLESTATUSID+" = 'U'";
        List<Seat> list = new ArrayList<>();
        Cursor cursor = database.query(SeatTable.TABLE_SEAT, allColumns, conditions,null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Seat seat = cursorToSeat(cursor);
            list.add(seat);
            cursor.moveToNext();
        }
        // Close the cursor
        cursor.close();
        return list;
    }

    public List<Seat> getClosedSeats() {
        // A comparison with NULL is never true in SQL, so rows whose status ID is NULL appear
        // neither here nor in getOpenedSeats.
        String conditions = SeatTable.COLUMN_TABLESTATUSID+" != 'U'";
        List<Seat> list = new ArrayList<>();
        Cursor cursor = database.query(SeatTable.TABLE_SEAT, allColumns, conditions,null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Seat seat = cursorToSeat(cursor);
            list.add(seat);
            cursor.moveToNext();
        }
        // Close the cursor
        cursor.close();
        return list;
    }
}
