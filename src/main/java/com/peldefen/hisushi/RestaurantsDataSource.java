/*
 * Uses the database opened through KtvmenuDatabaseHelper to insert, update, delete and list
 * Restaurants rows as Restaurant objects, and to run two join queries that link restaurants to
 * categories and menu items. The CRUD methods use the database field directly, so open() must run
 * before them; only the two join methods open it themselves when it is still null. Each row
 * becomes an object through cursorToRestaurant, which depends on the column order in allColumns.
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

public class RestaurantsDataSource {
    // Database fields
    private SQLiteDatabase database;
    private KtvmenuDatabaseHelper dbHelper;
    /**
     * Order matters: cursorToRestaurant reads index 0 as _id, 1 as RestaurantID and 2 as
     * RestaurantName.
     */
    private String[] allColumns = { RestaurantTable.COLUMN__ID,
            RestaurantTable.COLUMN_RESTAURANTID, RestaurantTable.COLUMN_RESTAURANTNAME };

    public RestaurantsDataSource(Context context) {
        dbHelper = new KtvmenuDatabaseHelper(context);
    }

    /**
     * Keeps the writable database for every later call; failure to open surfaces as the declared
     * SQLException.
     */
    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Inserts the two text values, then queries the row back by its new id so the returned object
     * carries the assigned _id.
     */
    public Restaurant createRestaurant(String RestaurantID, String RestaurantName) {
        ContentValues values = new ContentValues();
        values.put(RestaurantTable.COLUMN_RESTAURANTID, RestaurantID);
        values.put(RestaurantTable.COLUMN_RESTAURANTNAME, RestaurantName);
        // insert returns the new rowid, or -1 on failure; because _id is an integer primary key,
        // the rowid is the _id value.
        long insertId = database.insert(RestaurantTable.TABLE_RESTAURANT, null, values);
        Cursor cursor = database.query(RestaurantTable.TABLE_RESTAURANT, allColumns, RestaurantTable.COLUMN__ID + " = " + insertId, null, null, null, null);
        cursor.moveToFirst();
        Restaurant newRestaurant = cursorToRestaurant(cursor);
        cursor.close();
        return newRestaurant;
    }

    /**
     * Overwrites both text columns of the row whose _id matches, with the id bound as a parameter;
     * returns the number of rows changed, 0 when no row has that id.
     */
    public int updateRestaurant(Long _id, String RestaurantID, String RestaurantName) {
        ContentValues values = new ContentValues();
        values.put(RestaurantTable.COLUMN_RESTAURANTID, RestaurantID);
        values.put(RestaurantTable.COLUMN_RESTAURANTNAME, RestaurantName);

        int rowAffected = database.update(RestaurantTable.TABLE_RESTAURANT, values,
                RestaurantTable.COLUMN__ID + " = ? ",
                new String[] { String.valueOf(_id) });
        return rowAffected;
    }

    /**
     * Matches only on the object's _id; its RestaurantID and name are ignored, and the deleted
     * count is logged rather than returned.
     */
    public void deleteRestaurant(Restaurant restaurant) {
        long id = restaurant.getid();
        int rowAffected = database.delete(RestaurantTable.TABLE_RESTAURANT, RestaurantTable.COLUMN__ID
                + " = " + id, null);
        Log.i("SushiMenu", "Deleted " + rowAffected + " row(s).");
    }

    /**
     * On an empty table moveToFirst leaves the cursor after the last row, so the loop never runs
     * and an empty list is returned.
     */
    public List<Restaurant> getAllRestaurants() {
        List<Restaurant> restaurants = new ArrayList<>();

        Cursor cursor = database.query(RestaurantTable.TABLE_RESTAURANT, allColumns, null, null, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Restaurant restaurant = cursorToRestaurant(cursor);
            restaurants.add(restaurant);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return restaurants;
    }

    /**
     * Hands back an open cursor already on its first row; the caller owns it and must close it.
     */
    public Cursor getAllRestaurantsCursor() {
        Cursor cursor = database.query(RestaurantTable.TABLE_RESTAURANT, allColumns, null, null, null, null, null);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Reads by position, so the cursor must hold allColumns in their listed order and be
     * positioned on a row.
     */
    public Restaurant cursorToRestaurant(Cursor cursor) {
        Restaurant restaurant = new Restaurant();
        restaurant.setid(cursor.getLong(0));
        restaurant.setRestaurantID(cursor.getString(1));
        restaurant.setRestaurantName(cursor.getString(2));
        return restaurant;
    }

    /**
     * Lists each distinct pair of restaurant ID and category: a menu item joins its restaurant by
     * RestaurantID, MenuDisplays by BrandNo, and MenuDisplays joins Categories by DisplayKindID.
     * The category's _id is aliased to _id and read back as Category_ID.
     */
    public List<RestaurantAndCategory> GetRestaurantAndCategories()
    {
        List<RestaurantAndCategory> items = new ArrayList<>();
        String sql = "select distinct R." + RestaurantTable.COLUMN_RESTAURANTID +
                ", C._id as _id, C.DisplayKindID, C.DisplayKindName" +
                " from MenuItems as M inner join " + RestaurantTable.TABLE_RESTAURANT + " as R" +
                " on M.RestaurantID = R." + RestaurantTable.COLUMN_RESTAURANTID +
                " inner join MenuDisplays as MD" +
                " on M.BrandNo = MD.BrandNo" +
                " inner join Categories as C" +
                " on MD.DisplayKindID = C.DisplayKindID";
        // Opens lazily, so this query works even if open() was never called.
        if(this.database == null) {
            this.open();
        }
        // The SQL is built only from constants, so rawQuery receives no caller input and no bind
        // arguments.
        Cursor cursor = this.database.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            RestaurantAndCategory item = new RestaurantAndCategory();
            item.RestaurantID = cursor.getString(0);
            item.Category_ID = cursor.getLong(1);
            item.CategoryID = cursor.getString(2);
            item.CategoryName = cursor.getString(3);
            items.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        return items;
    }
    /**
     * Uses the same joins without distinct and returns restaurant ID, category _id and menu item
     * _id for every match, so a menu item reached through several displays or categories yields
     * one row per path.
     */
    public List<RCAndMenuItem> GetRestaurantAndCategoryAndMenuItems()
    {
        List<RCAndMenuItem> items = new ArrayList<>();
        String sql = "select R." + RestaurantTable.COLUMN_RESTAURANTID + " as RID," +
                " C._id as C_ID, M._id as M_ID" +
                " from MenuItems as M inner join " + RestaurantTable.TABLE_RESTAURANT + " as R" +
                " on M.RestaurantID = R." + RestaurantTable.COLUMN_RESTAURANTID +
                " inner join MenuDisplays as MD" +
                " on M.BrandNo = MD.BrandNo" +
                " inner join Categories as C" +
                " on MD.DisplayKindID = C.DisplayKindID";

        if(this.database == null) {
            this.open();
        }
        Cursor cursor = this.database.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            RCAndMenuItem item = new RCAndMenuItem();
            item.RID = cursor.getString(0);
            item.C_ID = cursor.getLong(1);
            item.M_ID = cursor.getLong(2);
            items.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        return items;
    }
}
