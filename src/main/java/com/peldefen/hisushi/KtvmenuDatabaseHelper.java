package com.peldefen.hisushi;

import android.content.Context;

/**
 * Opens the same menu.db as MenuDatabaseHelper, for the restaurant, category, display, seasoning
 * and station tables of the menu.
 */
public class KtvmenuDatabaseHelper extends MenuDatabaseHelper {

	public KtvmenuDatabaseHelper(Context context) {
		super(context);
	}
}
