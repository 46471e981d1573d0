/*
 * Reads and writes meal total detail rows in the local SQLite table, turning rows into
 * MealTotalDetail objects and back. A caller creates the source, calls open to get a writable
 * database, uses create, update, delete or the two list reads, and then calls close. All reads use
 * the allColumns projection, and cursorToMealTotalDetail depends on its order to map each column
 * index to a property. Create returns the row as stored, with its generated id, while update
 * matches on that id and reports how many rows changed.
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

public class MealTotalDetailsDataSource {

    /**
     * This field stays null until open runs, and every data method uses it, so each of them needs
     * open first.
     */
    private SQLiteDatabase database;
    private KtvorderDatabaseHelper dbHelper;
    /**
     * Order matters because cursorToMealTotalDetail reads by position: index 0 is _id, 6 is
     * UnitPrice and 23 is CreateOperator. A column added here must be read at the same index
     * there.
     */
    private String[] allColumns = {MealTotalDetailTable.COLUMN__ID, MealTotalDetailTable.COLUMN_BILLNO, MealTotalDetailTable.COLUMN_MEALSERIALNO, MealTotalDetailTable.COLUMN_ROOMNO, MealTotalDetailTable.COLUMN_BRANDNO, MealTotalDetailTable.COLUMN_BRANDNAME, MealTotalDetailTable.COLUMN_UNITPRICE, MealTotalDetailTable.COLUMN_QUANTITY, MealTotalDetailTable.COLUMN_SALEKINDID, MealTotalDetailTable.COLUMN_TAKEKINDID, MealTotalDetailTable.COLUMN_STOREKINDID, MealTotalDetailTable.COLUMN_MEALOUTGROUP, MealTotalDetailTable.COLUMN_CREATESTATIONID, MealTotalDetailTable.COLUMN_CREATEDATETIME, MealTotalDetailTable.COLUMN_MEALBATCHNO, MealTotalDetailTable.COLUMN_TAKEKINDNAME, MealTotalDetailTable.COLUMN_PLUSORMINU, MealTotalDetailTable.COLUMN_SALEKINDNAME, MealTotalDetailTable.COLUMN_MEALFEEFLAG, MealTotalDetailTable.COLUMN_MEALSALEKINDSHORTNAME, MealTotalDetailTable.COLUMN_SALEPRICE, MealTotalDetailTable.COLUMN_ISSINGLEMEAL, MealTotalDetailTable.COLUMN_LASTOPERATOR, MealTotalDetailTable.COLUMN_CREATEOPERATOR};

    public MealTotalDetailsDataSource(Context context) {
        dbHelper = new KtvorderDatabaseHelper(context);
    }

    /**
     * Must run before any create, update, delete or query call, because it stores the writable
     * handle in database.
     */
    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Closes through the helper, which owns the database handle. open must run again before any
     * further use.
     */
    public void close() {
        dbHelper.close();
    }

    /**
     * The id is not a parameter: the table assigns it, and the method reads the new row back to
     * return it. Null arguments are stored as SQL NULL.
     */
    public MealTotalDetail createMealTotalDetail(
			String BillNo,
			Long MealSerialNo,
			String RoomNo,
			String BrandNo,
			String BrandName,
			Float UnitPrice,
			Long Quantity,
			String SaleKindID,
			String TakeKindID,
			String StoreKindID,
			Long MealOutGroup,
			String CreateStationID,
			String CreateDateTime,
			String MealBatchNo,
			String TakeKindName,
			String PlusOrMinus,
			String SaleKindName,
			Boolean MealFeeFlag,
			String MealSaleKindShortName,
			Float SalePrice,
			Boolean IsSingleMeal,
			String LastOperator,
			String CreateOperator) {
        ContentValues values = new ContentValues();

        values.put(MealTotalDetailTable.COLUMN_BILLNO, BillNo);
        values.put(MealTotalDetailTable.COLUMN_MEALSERIALNO, MealSerialNo);
        values.put(MealTotalDetailTable.COLUMN_ROOMNO, RoomNo);
        values.put(MealTotalDetailTable.COLUMN_BRANDNO, BrandNo);
        values.put(MealTotalDetailTable.COLUMN_BRANDNAME, BrandName);
        values.put(MealTotalDetailTable.COLUMN_UNITPRICE, UnitPrice);
        values.put(MealTotalDetailTable.COLUMN_QUANTITY, Quantity);
        values.put(MealTotalDetailTable.COLUMN_SALEKINDID, SaleKindID);
        values.put(MealTotalDetailTable.COLUMN_TAKEKINDID, TakeKindID);
        values.put(MealTotalDetailTable.COLUMN_STOREKINDID, StoreKindID);
        values.put(MealTotalDetailTable.COLUMN_MEALOUTGROUP, MealOutGroup);
        values.put(MealTotalDetailTable.COLUMN_CREATESTATIONID, CreateStationID);
        values.put(MealTotalDetailTable.COLUMN_CREATEDATETIME, CreateDateTime);
        values.put(MealTotalDetailTable.COLUMN_MEALBATCHNO, MealBatchNo);
        values.put(MealTotalDetailTable.COLUMN_TAKEKINDNAME, TakeKindName);
        values.put(MealTotalDetailTable.COLUMN_PLUSORMINU, PlusOrMinus);
        values.put(MealTotalDetailTable.COLUMN_SALEKINDNAME, SaleKindName);
        // Boolean values are bound as 1 or 0 in the NUMERIC column, and cursorToMealTotalDetail
        // turns them back into true or false.
        values.put(MealTotalDetailTable.COLUMN_MEALFEEFLAG, MealFeeFlag);
        values.put(MealTotalDetailTable.COLUMN_MEALSALEKINDSHORTNAME, MealSaleKindShortName);
        values.put(MealTotalDetailTable.COLUMN_SALEPRICE, SalePrice);
        values.put(MealTotalDetailTable.COLUMN_ISSINGLEMEAL, IsSingleMeal);
        values.put(MealTotalDetailTable.COLUMN_LASTOPERATOR, LastOperator);
        values.put(MealTotalDetailTable.COLUMN_CREATEOPERATOR, CreateOperator);

        // insert returns the rowid, which for an INTEGER PRIMARY KEY column is the _id value used
        // in the query below.
        long insertId = database.insert(MealTotalDetailTable.TABLE_MEALTOTALDETAIL, null, values);

        // Reading the row back yields what SQLite actually stored, such as a Float 12.5 kept as
        // REAL and read back as 12.5, together with the generated id.
        Cursor cursor = database.query(MealTotalDetailTable.TABLE_MEALTOTALDETAIL, allColumns, MealTotalDetailTable.COLUMN__ID + " = " + insertId, null, null, null, null);

        cursor.moveToFirst();

        MealTotalDetail newMealTotalDetail = cursorToMealTotalDetail(cursor);

        cursor.close();

        return newMealTotalDetail;
    }

    /**
     * Overwrites every column except _id with the given values, nulls included, so a caller
     * changing one property must pass the others too. Returns the number of rows changed: 1 when
     * the id exists, 0 otherwise.
     */
    public int updateMealTotalDetail(
			Long _id,
			String BillNo,
			Long MealSerialNo,
			String RoomNo,
			String BrandNo,
			String BrandName,
			Float UnitPrice,
			Long Quantity,
			String SaleKindID,
			String TakeKindID,
			String StoreKindID,
			Long MealOutGroup,
			String CreateStationID,
			String CreateDateTime,
			String MealBatchNo,
			String TakeKindName,
			String PlusOrMinus,
			String SaleKindName,
			Boolean MealFeeFlag,
			String MealSaleKindShortName,
			Float SalePrice,
			Boolean IsSingleMeal,
			String LastOperator,
			String CreateOperator) {

        String whereClause = MealTotalDetailTable.COLUMN__ID + " = ? ";
        ContentValues values = new ContentValues();

        values.put(MealTotalDetailTable.COLUMN_BILLNO, BillNo);
        values.put(MealTotalDetailTable.COLUMN_MEALSERIALNO, MealSerialNo);
        values.put(MealTotalDetailTable.COLUMN_ROOMNO, RoomNo);
        values.put(MealTotalDetailTable.COLUMN_BRANDNO, BrandNo);
        values.put(MealTotalDetailTable.COLUMN_BRANDNAME, BrandName);
        values.put(MealTotalDetailTable.COLUMN_UNITPRICE, UnitPrice);
        values.put(MealTotalDetailTable.COLUMN_QUANTITY, Quantity);
        values.put(MealTotalDetailTable.COLUMN_SALEKINDID, SaleKindID);
        values.put(MealTotalDetailTable.COLUMN_TAKEKINDID, TakeKindID);
        values.put(MealTotalDetailTable.COLUMN_STOREKINDID, StoreKindID);
        values.put(MealTotalDetailTable.COLUMN_MEALOUTGROUP, MealOutGroup);
        values.put(MealTotalDetailTable.COLUMN_CREATESTATIONID, CreateStationID);
        values.put(MealTotalDetailTable.COLUMN_CREATEDATETIME, CreateDateTime);
        values.put(MealTotalDetailTable.COLUMN_MEALBATCHNO, MealBatchNo);
        values.put(MealTotalDetailTable.COLUMN_TAKEKINDNAME, TakeKindName);
        values.put(MealTotalDetailTable.COLUMN_PLUSORMINU, PlusOrMinus);
        values.put(MealTotalDetailTable.COLUMN_SALEKINDNAME, SaleKindName);
        values.put(MealTotalDetailTable.COLUMN_MEALFEEFLAG, MealFeeFlag);
        values.put(MealTotalDetailTable.COLUMN_MEALSALEKINDSHORTNAME, MealSaleKindShortName);
        values.put(MealTotalDetailTable.COLUMN_SALEPRICE, SalePrice);
        values.put(MealTotalDetailTable.COLUMN_ISSINGLEMEAL, IsSingleMeal);
        values.put(MealTotalDetailTable.COLUMN_LASTOPERATOR, LastOperator);
        values.put(MealTotalDetailTable.COLUMN_CREATEOPERATOR, CreateOperator);

        // The id goes in as a bound argument. A null _id becomes the string "null", which matches
        // no row, so 0 is returned.
        int rowAffected = database.update(MealTotalDetailTable.TABLE_MEALTOTALDETAIL,  values, whereClause, new String[] { String.valueOf(_id) } );

        return rowAffected;
    }

    /**
     * Only the id of the given object is used, and its other properties are ignored. The count of
     * deleted rows is logged rather than returned, so a missing id logs 0 rows.
     */
    public void deleteMealTotalDetail(MealTotalDetail mealtotaldetail) {
        long id = mealtotaldetail.getid();

        int rowAffected = database.delete(MealTotalDetailTable.TABLE_MEALTOTALDETAIL, MealTotalDetailTable.COLUMN__ID
                + " = " + id, null);

        Log.i("OrderApp", "Deleted " + rowAffected + " row(s).");
    }

    /**
     * With no selection and no orderBy, the list holds every row in whatever order SQLite returns
     * them. An empty table makes isAfterLast true at once, giving an empty list.
     */
    public List<MealTotalDetail> getAllMealTotalDetails() {
        List<MealTotalDetail> mealtotaldetails = new ArrayList<MealTotalDetail>();

        Cursor cursor = database.query(MealTotalDetailTable.TABLE_MEALTOTALDETAIL, allColumns, null, null, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MealTotalDetail mealtotaldetail = cursorToMealTotalDetail(cursor);
            mealtotaldetails.add(mealtotaldetail);
            cursor.moveToNext();
        }

        // The cursor can be closed here because every row has already been copied into objects.
        cursor.close();

        return mealtotaldetails;
    }

    /**
     * Returns the cursor still open and already on its first row. The caller owns it, must close
     * it, and can pass it to cursorToMealTotalDetail row by row.
     */
    public Cursor getAllMealTotalDetailsCursor() {

        Cursor cursor = database.query(MealTotalDetailTable.TABLE_MEALTOTALDETAIL, allColumns, null, null, null, null, null);

        cursor.moveToFirst();

        return cursor;
    }

    /**
     * Maps the current row to a new object by column position, so the cursor must come from an
     * allColumns query and sit on a valid row. The counter i steps once per property, which keeps
     * each read in line with the projection.
     */
    public MealTotalDetail cursorToMealTotalDetail(Cursor cursor) {
        MealTotalDetail mealtotaldetail = new MealTotalDetail();

        int i = 0;

        mealtotaldetail.setid(cursor.getLong(i));

        i++;
        mealtotaldetail.setBillNo(cursor.getString(i));

        i++;
        mealtotaldetail.setMealSerialNo(cursor.getLong(i));

        i++;
        mealtotaldetail.setRoomNo(cursor.getString(i));

        i++;
        mealtotaldetail.setBrandNo(cursor.getString(i));

        i++;
        mealtotaldetail.setBrandName(cursor.getString(i));

        i++;
        mealtotaldetail.setUnitPrice(cursor.getFloat(i));

        i++;
        mealtotaldetail.setQuantity(cursor.getLong(i));

        i++;
        mealtotaldetail.setSaleKindID(cursor.getString(i));

        i++;
        mealtotaldetail.setTakeKindID(cursor.getString(i));

        i++;
        mealtotaldetail.setStoreKindID(cursor.getString(i));

        i++;
        mealtotaldetail.setMealOutGroup(cursor.getLong(i));

        i++;
        mealtotaldetail.setCreateStationID(cursor.getString(i));

        i++;
        mealtotaldetail.setCreateDateTime(cursor.getString(i));

        i++;
        mealtotaldetail.setMealBatchNo(cursor.getString(i));

        i++;
        mealtotaldetail.setTakeKindName(cursor.getString(i));

        i++;
        mealtotaldetail.setPlusOrMinus(cursor.getString(i));

        i++;
        mealtotaldetail.setSaleKindName(cursor.getString(i));

        i++;
        // Any value above 0 counts as true: a stored 1 gives true and a stored 0 gives false.
        mealtotaldetail.setMealFeeFlag((cursor.getInt(i) > 0) ? true : false);

        i++;
        mealtotaldetail.setMealSaleKindShortName(cursor.getString(i));

        i++;
        mealtotaldetail.setSalePrice(cursor.getFloat(i));

        i++;
        mealtotaldetail.setIsSingleMeal((cursor.getInt(i) > 0) ? true : false);

        i++;
        mealtotaldetail.setLastOperator(cursor.getString(i));

        i++;
        mealtotaldetail.setCreateOperator(cursor.getString(i));

        return mealtotaldetail;
    }

}
