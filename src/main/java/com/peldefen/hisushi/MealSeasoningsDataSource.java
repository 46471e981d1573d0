/*
 * Stores and reads rows of the SQLite table MealSeasonings through the database helper. The
 * database handle stays null until open() is called, and only getMealSeasoningItems and getFlavors
 * open it themselves; every other method needs open() to have been called first. Rows become
 * MealSeasoning objects in cursorToMealSeasoning, which reads columns by position in the order of
 * allColumns. getMealSeasoningItems builds a two-level list: each seasoning linked to a brand, and
 * under it that seasoning's flavors from getFlavors, each flavor list starting with a fixed entry
 * whose ID is 0.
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

public class MealSeasoningsDataSource {
	
	// Database fields
	private SQLiteDatabase database;
	private KtvmenuDatabaseHelper dbHelper;
	/**
	 * The column order here is relied on by cursorToMealSeasoning, which reads indexes 0 to 4, so
	 * reordering this array means changing those reads too.
	 */
	private String[] allColumns = { "_id", "SeasoningID", "SeasoningName", "FlavorID", "FlavorName"};

	public MealSeasoningsDataSource(Context context) {
	    dbHelper = new KtvmenuDatabaseHelper(context);
	}

	public void open() throws SQLException {
	    // Assigns the shared handle that every query and write method in this class uses.
	    database = dbHelper.getWritableDatabase();
	}

	public void close() {
	    dbHelper.close();
	}
	
	/**
	 * Inserts the row, then queries it back by the row id that insert returns, so the caller gets
	 * the stored values including the generated _id.
	 */
	public MealSeasoning createMealSeasoning(Long SeasoningID, String SeasoningName, Long FlavorID, String FlavorName) {
	    ContentValues values = new ContentValues();
	    values.put("SeasoningID", SeasoningID);
	    values.put("SeasoningName", SeasoningName);
        values.put("FlavorID", FlavorID);
        values.put("FlavorName", FlavorName);
	    long insertId = database.insert("MealSeasonings", null,	values);
	    Cursor cursor = database.query("MealSeasonings", allColumns, "_id = " + insertId, null, null, null, null);
	    cursor.moveToFirst();
	    MealSeasoning newMealSeasoning = cursorToMealSeasoning(cursor);
	    cursor.close();
	    return newMealSeasoning;
	}
	
	public int updateMealSeasoning(Long _id, Long SeasoningID, String SeasoningName, Long FlavorID, String FlavorName) {
	    ContentValues values = new ContentValues();
	    values.put("SeasoningID", SeasoningID);
	    values.put("SeasoningName", SeasoningName);
	    values.put("FlavorID", FlavorID);
	    values.put("FlavorName", FlavorName);
	    // Returns how many rows matched the _id: 1 when the row exists, 0 when no row has that
	    // _id.
	    int rowAffected = database.update("MealSeasonings", values, "_id = ? ", new String[] {String.valueOf(_id)});
	    return rowAffected;
	   }	
	
	public void deleteMealSeasoning(MealSeasoning mealseasoning) {
	    long id = mealseasoning.getid();
	    // The row is matched only by the object's _id; the other fields of the passed object are
	    // not used.
	    int rowAffected = database.delete("MealSeasonings", "_id = " + id, null);
	    Log.i("JalneDex", "Deleted " + rowAffected + " row(s).");
	   }
	
	public List<MealSeasoning> getAllMealSeasonings() {
	    List<MealSeasoning> mealseasonings = new ArrayList<MealSeasoning>();

	    Cursor cursor = database.query("MealSeasonings", allColumns, null, null, null, null, null);

	    // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
	    // skipped and an empty list is returned.
	    cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	      MealSeasoning mealseasoning = cursorToMealSeasoning(cursor);
	      mealseasonings.add(mealseasoning);
	      cursor.moveToNext();
	    }
	    // make sure to close the cursor
	    cursor.close();
	    return mealseasonings;
	}
	
	/**
	 * The cursor is returned open and already on its first row, so the caller owns it and must
	 * close it.
	 */
	public Cursor getAllMealSeasoningsCursor() {
	    Cursor cursor = database.query("MealSeasonings", allColumns, null, null, null, null, null);
	    cursor.moveToFirst();
    return cursor;
	}

	/**
	 * Reads whatever row the cursor is on, so the caller must have it positioned on a valid row,
	 * as the loops in this class do.
	 */
	public MealSeasoning cursorToMealSeasoning(Cursor cursor) {
	    MealSeasoning mealseasoning = new MealSeasoning();
	    mealseasoning.setid(cursor.getLong(0));
	    mealseasoning.setSeasoningID(cursor.getLong(1));
	    mealseasoning.setSeasoningName(cursor.getString(2));
	    mealseasoning.setFlavorID(cursor.getLong(3));
	    mealseasoning.setFlavorName(cursor.getString(4));
	    return mealseasoning;
	}
	
	public List<MealSeasoning> getMealSeasonings(List<Long> seasoningIDList) {
	    List<MealSeasoning> mealseasonings = new ArrayList<MealSeasoning>();

	    // Runs one query per ID and appends its results in list order, so IDs [3, 3] give each
	    // matching row twice and an empty list gives an empty result.
	    for (int i=0; i<seasoningIDList.size(); i++) {
	    	Long id = seasoningIDList.get(i);
		    Cursor cursor = database.query("MealSeasonings", allColumns, "SeasoningID=" + id, null, null, null, null);

		    cursor.moveToFirst();
		    while (!cursor.isAfterLast()) {
		      MealSeasoning mealseasoning = cursorToMealSeasoning(cursor);
		      mealseasonings.add(mealseasoning);
		      cursor.moveToNext();
		    }
		    // make sure to close the cursor
		    cursor.close();		    
	    }

	    return mealseasonings;
	}
	
	public List<MealSeasoningItem> getMealSeasoningItems(String BrandNo) {
		List<MealSeasoningItem> items = new ArrayList<MealSeasoningItem>();
		// The subquery selects the SeasoningIDs that MenuSeasonings links to the brand, and
		// distinct folds the rows that differ only in flavor into one row per seasoning; for
		// example, three flavor rows for seasoning 7 yield one item for 7.
		String sql = "select distinct SeasoningID, SeasoningName from MealSeasonings where SeasoningID IN " +
				"(select SeasoningID from MenuSeasonings where BrandNo = ?)";
		if (database == null) {
			this.open();
		}
		Cursor cursor = database.rawQuery(sql, new String[] {String.valueOf(BrandNo)});
		
	    cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	      MealSeasoningItem item = new MealSeasoningItem();
	      item.ID = cursor.getLong(0);
	      item.Name = cursor.getString(1);
	      // Runs a second query for each seasoning while the outer cursor is still open, so a
	      // brand with N seasonings issues N + 1 queries.
	      item.Flavors = getFlavors(item.ID);
	      items.add(item);
	      cursor.moveToNext();
	    }
	    // make sure to close the cursor
	    cursor.close();
		
		return items;
	}
	
	public List<FlavorItem> getFlavors(Long seasoningID) {
		List<FlavorItem> items = new ArrayList<FlavorItem>();
		// Add none flavor at first.
		FlavorItem allItem = new FlavorItem();
		// This entry always comes first with ID 0, so a seasoning that has no flavor rows still
		// returns a one-entry list.
		allItem.ID = (long)0;
		allItem.Name = "无";
		allItem.SeasoningID = seasoningID;
		items.add(allItem);

		// distinct keeps one row per FlavorID and FlavorName pair among this seasoning's rows.
		String sql = "select distinct FlavorID, FlavorName from MealSeasonings where SeasoningID = " + seasoningID;
		if (database == null) {
			this.open();
		}
		Cursor cursor = database.rawQuery(sql, null);
		
	    cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	      FlavorItem item = new FlavorItem();
	      item.ID = cursor.getLong(0);
	      item.Name = cursor.getString(1);
	      item.SeasoningID = seasoningID;
	      items.add(item);
	      cursor.moveToNext();
	    }
	    // make sure to close the cursor
	    cursor.close();

		return items;
	}	
	


}
