/*
 * Reads and writes rows of the Plates table and maps them to Plate objects. After constructing it,
 * call open() before any other method, because every query uses the database field that open()
 * assigns. Call close() when done. createPlate inserts a row and then reads it back by its
 * generated _id. cursorToPlate turns each row into a Plate by column position, so it only works on
 * cursors built from allColumns.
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

public class PlatesDataSource {
  // Database fields
  static final String TAG="TAG";
  /**
   * Null until open() runs.
   */
  private SQLiteDatabase database;
  private MenuDatabaseHelper dbHelper;
  
  /**
   * The order is fixed: cursorToPlate reads index 0 as _id through index 5 as BackColor in exactly
   * this sequence.
   */
  private String[] allColumns =  {
                PlateTable.COLUMN__ID, 
              PlateTable.COLUMN_ID,               PlateTable.COLUMN_NAME,
              PlateTable.COLUMN_PRICE,              PlateTable.COLUMN_FORECOLOR,
              PlateTable.COLUMN_BACKCOLOR  
          };

  public PlatesDataSource(Context context) {
    dbHelper = new MenuDatabaseHelper(context);
  }

  public void open() throws SQLException {
    database = dbHelper.getWritableDatabase();
  }

  public void close() {
    dbHelper.close();
  }

  /**
   * Inserts the five data columns and then queries the row back by the new rowid that insert
   * returned, so the returned Plate carries the generated _id.
   */
  public Plate createPlate(String ID, String Name, Float Price,
                                                String ForeColor, String BackColor ) {
    ContentValues values = new ContentValues();
    values.put(PlateTable.COLUMN_ID, ID);
    values.put(PlateTable.COLUMN_NAME, Name);
    values.put(PlateTable.COLUMN_PRICE, Price);
    values.put(PlateTable.COLUMN_FORECOLOR, ForeColor);
    values.put(PlateTable.COLUMN_BACKCOLOR, BackColor);
    long insertId = database.insert(PlateTable.TABLE_PLATE, null,
        values);
    Cursor cursor = database.query(PlateTable.TABLE_PLATE,
        allColumns, PlateTable.COLUMN__ID + " = " + insertId, null,
        null, null, null);
    cursor.moveToFirst();
    Plate newPlate = cursorToPlate(cursor);
    cursor.close();
    return newPlate;
  }

    /**
     * Overwrites all five data columns of the row whose _id matches, binding the key as a
     * parameter. It returns the number of rows changed, which is 0 when no row has that _id.
     */
    public int updatePlate(Long _id, String ID, String Name, Float Price, String ForeColor, String BackColor) {
        ContentValues values = new ContentValues();
        values.put(PlateTable.COLUMN_ID, ID);
        values.put(PlateTable.COLUMN_NAME, Name);
        values.put(PlateTable.COLUMN_PRICE, Price);
        values.put(PlateTable.COLUMN_FORECOLOR, ForeColor);
        values.put(PlateTable.COLUMN_BACKCOLOR, BackColor);

        String where = PlateTable.COLUMN__ID + " = ? ";
        String[] whereArgs = { String.valueOf(_id) };
        int rowAffected = database.update(PlateTable.TABLE_PLATE, values, where, whereArgs);
        return rowAffected;
    }

  /**
   * Deletes by the plate's autoincrement _id, not by its text ID, and logs how many rows went.
   */
  public void deletePlate(Plate plate) {
    long id = plate.getid();
    int rowAffected = database.delete(PlateTable.TABLE_PLATE, PlateTable.COLUMN__ID
        + " = " + id, null);
    Log.i(TAG, "Deleted " + rowAffected + " row(s).");
  }

  /**
   * Walks the cursor from the first row until it is past the last one. On an empty table
   * moveToFirst finds no row and isAfterLast is already true, so an empty list is returned.
   */
  public List<Plate> getAllPlates() {
    List<Plate> plates = new ArrayList<Plate>();

    Cursor cursor = database.query(PlateTable.TABLE_PLATE,
        allColumns, null, null, null, null, null);

    cursor.moveToFirst();
    while (!cursor.isAfterLast()) {
    	Plate plate = cursorToPlate(cursor);
      plates.add(plate);
      cursor.moveToNext();
    }
    // close the cursor
    cursor.close();
    return plates;
  }

  /**
   * The cursor is returned already on its first row. The caller owns it and has to close it.
   */
  public Cursor getAllPlatesCursor()
  {
    Cursor cursor = database.query(PlateTable.TABLE_PLATE,
            allColumns, null, null, null, null, null);

    cursor.moveToFirst();
    return cursor;
  }


    /**
     * Maps columns by index: 0 _id, 1 ID, 2 Name, 3 Price, 4 ForeColor, 5 BackColor.
     */
    public Plate cursorToPlate(Cursor cursor) {
        Plate plate = new Plate();

        plate.setid(cursor.getLong(0));
        plate.setID(cursor.getString(1));
        plate.setName(cursor.getString(2));
        plate.setPrice(cursor.getFloat(3));
        plate.setForeColor(cursor.getString(4));
        plate.setBackColor(cursor.getString(5));

        return plate;
    }
}
