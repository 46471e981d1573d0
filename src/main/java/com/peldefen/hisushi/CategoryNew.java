/*
 * Holds one category's ids and name, plus a list of MenuItemNew that the expandable adapter shows
 * as its children.
 */
package com.peldefen.hisushi;

import java.util.ArrayList;
import java.util.List;

public class CategoryNew {

	public int Index;
	public Long _id;
	public String RestaurantID;
	public String CategoryID;
	public String Name;
	/**
	 * The reference is final but the list is mutable and starts empty.
	 */
	public final List<MenuItemNew> MenuItems = new ArrayList<MenuItemNew>();

	public CategoryNew(Long id, String restaurantID, String categoryID, String name) {
		this._id = id;
		this.RestaurantID = restaurantID;
		this.CategoryID = categoryID;
		this.Name = name;	
	}
}
