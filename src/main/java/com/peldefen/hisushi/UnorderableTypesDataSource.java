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
 * 包裝UnorderableType的DataSource
 */
public class UnorderableTypesDataSource {
    /**
     * The constant TAG.
     */
    static final String TAG = "TAG";
    // Database fields
    private SQLiteDatabase database;
    private MenuDatabaseHelper dbHelper;
    private String[] allColumns = {
            UnorderableTypeTable.COLUMN__ID,
            UnorderableTypeTable.COLUMN_ID,
            UnorderableTypeTable.COLUMN_NAME,
            UnorderableTypeTable.COLUMN_DESCRIPTION};

    /**
     * Instantiates a new un orderable types data source.
     * 將MenuDatabaseHelper 建立到dbHelper
     *
     * @param context the context
     */
    public UnorderableTypesDataSource(Context context){
        dbHelper = new MenuDatabaseHelper(context);
    }

    /**
     * 資料庫持有者Open.
     *
     * @throws SQLException the sQL exception
     */
    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Close.
     */
    public void close() {
        dbHelper.close();
    }

    /**
     * 建立不能下單的類型
     * Create a unorderabletype.
     *
     * @param ID          the iD
     * @param Name        the name
     * @param Description the description
     * @return the new unorderabletype
     */
    public UnorderableType createUnorderableType(String ID, String Name, String Description) {
        ContentValues values = new ContentValues();
        values.put(UnorderableTypeTable.COLUMN_ID, ID);
        values.put(UnorderableTypeTable.COLUMN_NAME, Name);
        values.put(UnorderableTypeTable.COLUMN_DESCRIPTION, Description);
        long insertId = database.insert(UnorderableTypeTable.TABLE_UNORDERABLETYPE, null,
                values);
        Cursor cursor = database.query(UnorderableTypeTable.TABLE_UNORDERABLETYPE,
                allColumns, UnorderableTypeTable.COLUMN__ID + " = " + insertId, null,
                null, null, null);
        cursor.moveToFirst();
        UnorderableType newUnorderableType = cursorToUnorderableType(cursor);
        cursor.close();
        return newUnorderableType;
    }

    /**
     * Update a unorderabletype.
     *
     * @param _id         the _id
     * @param ID          the iD
     * @param Name        the name
     * @param Description the description
     * @return the int
     */
    public int updateUnorderableType(Long _id, String ID, String Name, String Description) {
        ContentValues values = new ContentValues();
        values.put(UnorderableTypeTable.COLUMN_ID, ID);
        values.put(UnorderableTypeTable.COLUMN_NAME, Name);
        values.put(UnorderableTypeTable.COLUMN_DESCRIPTION, Description);
        int rowAffected = database.update (UnorderableTypeTable.TABLE_UNORDERABLETYPE, values,
                UnorderableTypeTable.COLUMN__ID+" = ? ", new String[] {String.valueOf(_id)});
        return rowAffected;
    }

    /**
     * Delete a unorderableType.
     *從資料庫刪除物件
     * @param unorderabletype the unorderabletype
     */
    public void deleteUnorderableType(UnorderableType unorderabletype) {
        long id = unorderabletype.getid();
        int rowAffected = database.delete(UnorderableTypeTable.TABLE_UNORDERABLETYPE,
                UnorderableTypeTable.COLUMN__ID + " = " + id, null);
        Log.i(TAG,"Deleted " + rowAffected + " row(s).");
    }

    /**
     * 獲得所有類型屬性
     * Get all of UnorderableType.
     *
     * @return The list of UnorderableType
     */
    public List<UnorderableType> getAllUnorderableTypes() {
        List<UnorderableType> unorderabletypes = new ArrayList<UnorderableType>();
        Cursor cursor = database.query(UnorderableTypeTable.TABLE_UNORDERABLETYPE,
                allColumns, null, null, null, null, null);
        cursor.moveToFirst();
        while ( !cursor.isAfterLast() ) {

            UnorderableType unorderabletype = cursorToUnorderableType(cursor);
            unorderabletypes.add(unorderabletype);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return unorderabletypes;
    }

    /**
     * Gets un orderable types cursor.
     *
     * @return the all un orderable types cursor
     */
    public Cursor getAllUnorderableTypesCursor() {

        Cursor cursor = database.query(UnorderableTypeTable.TABLE_UNORDERABLETYPE,
                allColumns, null, null, null, null, null);

        cursor.moveToFirst();
        return cursor;
    }

    /**
     * cursor 轉為不能下單的類型物件
     * Cursor to unorderabletype unorderable type.
     *
     * @param cursor the cursor
     * @return the unorderable type
     */
    public UnorderableType cursorToUnorderableType(Cursor cursor ) {
        UnorderableType unorderabletype = new UnorderableType();
        unorderabletype.setid(cursor.getLong(0));
        unorderabletype.setID( cursor.getString(1));
        unorderabletype.setName(cursor.getString(2));
        unorderabletype.setDescription(cursor.getString(3));

        return unorderabletype;
    }
}
