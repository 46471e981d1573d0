/*
 * Builds, on first request, an in-memory tree of restaurants, their categories and menu items from
 * the local databases, and keeps it in static lists along with the current selection indices. The
 * array getters call CreateAllData lazily. CreateAllData reads restaurants, the
 * restaurant–category and restaurant–category–menu link tables, all categories and all menu items,
 * then joins them by ID into RestaurantNew, CategoryNew and MenuItemNew objects. Each menu item
 * records its position in the tree and in flat lists. Renew clears both cache and selection, so
 * the next getter rebuilds from the database.
 */
package com.peldefen.hisushi;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class Helper {
	/**
	 * Selection indices shared by screens. GetCurrentMenuItem uses the group and child positions
	 * as indexes into the current restaurant's Categories and into that category's MenuItems.
	 */
	public static int CurrentRestaurantPosition = 0;
	public static int CurrentGroupPosition = 0;
	public static int CurrentChildPosition = 0;
	/**
	 * The flat position starts at 1, the FlatPosition CreateAllData gives the first item of the
	 * first category. Renew restores these same defaults.
	 */
	public static int CurrentFlatPosition = 1;
	public static int CurrentImagePosition = 1;

	/**
	 * CreateAllData fills these caches together. Null means they have not been loaded yet or were
	 * cleared by Renew.
	 */
	static List<RestaurantNew> _restaurantNews = null;
	static List<CategoryNew> _categoryNews = null;
	static List<MenuItemNew> _menuItemNews = null;

	public static RestaurantNew[] GetRestaurants(Context cx) {
		if (_restaurantNews == null) CreateAllData(cx);
		RestaurantNew[] restaurants = _restaurantNews
				.toArray(new RestaurantNew[0]);
		return restaurants;
	}

	/**
	 * Does not load data itself, so an array getter or CreateAllData must have run first. The same
	 * holds for GetCurrentMenuItem and GetMenuItemCount.
	 */
	public static RestaurantNew GetCurrentRestaurant() {
		return _restaurantNews.get(CurrentRestaurantPosition);
	}

	public static CategoryNew[] GetCategories(Context cx) {
		if (_categoryNews == null) CreateAllData(cx);
		CategoryNew[] categories = _categoryNews.toArray(new CategoryNew[0]);
		return categories;
	}

	public static MenuItemNew[] GetMenuItems(Context cx) {
		if (_menuItemNews == null) CreateAllData(cx);
		MenuItemNew[] menuitems = _menuItemNews.toArray(new MenuItemNew[0]);
		return menuitems;
	}

	public static MenuItemNew GetCurrentMenuItem() {
		MenuItemNew mi = GetCurrentRestaurant().Categories
				.get(CurrentGroupPosition).MenuItems.get(CurrentChildPosition);
		return mi;
	}

	public static int GetMenuItemCount() {
		return _menuItemNews.size();
	}

	/**
	 * Collects, in link-table order, the menu item IDs linked to one restaurant and category. The
	 * restaurant ID is compared case-insensitively and the category ID by Long equals. Returns an
	 * empty list when nothing matches.
	 */
	private static List<Long> GetRestaurantCategoryMenus(String RestaurantID,
			Long Category_ID, List<RCAndMenuItem> rcm) {
		List<Long> _idList = new ArrayList<Long>();
		for (RCAndMenuItem r : rcm) {
			if (r.RID.equalsIgnoreCase(RestaurantID)
					&& r.C_ID.equals(Category_ID)) {
				_idList.add(r.M_ID);
			}

		}

		return _idList;
	}

	private static List<Long> GetRestaurantCategories(String RestaurantID,
			List<RestaurantAndCategory> restaurantAndCategories) {
		List<Long> _idList = new ArrayList<Long>();
		for (RestaurantAndCategory r : restaurantAndCategories) {
			if (r.RestaurantID.equalsIgnoreCase(RestaurantID)) {
				_idList.add(r.Category_ID);
			}

		}
		return _idList;
	}

	/**
	 * Linear search that returns the first category with the given ID, or null. CreateAllData
	 * skips null results.
	 */
	private static Category GetCategory(List<Category> categories, Long id) {
		Category result = null;
		for (int i = 0; i < categories.size(); i++) {
			if (categories.get(i).getid().equals(id)) {
				result = categories.get(i);
				break;
			}
		}

		return result;
	}

	private static MenuItem getMenuItem(List<MenuItem> menuItems, Long id) {
		MenuItem result = null;
		for (int i = 0; i < menuItems.size(); i++) {
			if (menuItems.get(i).getid().equals(id)) {
				result = menuItems.get(i);
				break;
			}
		}

		return result;
	}

	/**
	 * Reads this device's store ID, maps it to a store code, and asks MenuItemsDataSource to
	 * remove menu items not belonging to that code. An empty ID or code stops early, and any
	 * exception thrown along the way is caught and discarded.
	 */
	public static void RemoveNotMyMenuItem(Context cx) {
		try {
			MyStoresDataSource mds = new MyStoresDataSource(cx);
			mds.open();
			String storeID = mds.GetMyStoreID();
			mds.close();

			if(!storeID.isEmpty()){
				StoresDataSource sds = new StoresDataSource(cx);
				sds.open();
				String code = sds.GetStoreCode(storeID);
				sds.close();
				if(!code.isEmpty()){
					MenuItemsDataSource mi = new MenuItemsDataSource(cx);
					mi.open();
					mi.RemoveNotMyMenuItem(code);
					mi.close();
				}
			}

		} catch (Exception e) {
		}
	}

	public static void CreateAllData(Context cx) {
		// Replaces all three caches with fresh lists, so arrays returned earlier by the getters
		// keep the old objects.
		_restaurantNews = new ArrayList<RestaurantNew>();
		_categoryNews = new LinkedList<CategoryNew>();
		_menuItemNews = new ArrayList<MenuItemNew>();

		List<Restaurant> restaurants = Collections.emptyList();
		List<RestaurantAndCategory> restaurantAndCategories = Collections
				.emptyList();

		List<RCAndMenuItem> rcandMenuItems = Collections.emptyList();

		List<Category> categories = Collections.emptyList();
		List<MenuItem> menuitems = Collections.emptyList();

		RestaurantsDataSource rds = new RestaurantsDataSource(cx);
		CategoriesDataSource cds = new CategoriesDataSource(cx);
		MenuItemsDataSource mids = new MenuItemsDataSource(cx);

		rds.open();
		restaurants = rds.getAllRestaurants();
		restaurantAndCategories = rds.GetRestaurantAndCategories();
		rcandMenuItems = rds.GetRestaurantAndCategoryAndMenuItems();
		rds.close();

		cds.open();
		categories = cds.getAllCategories();
		cds.close();

		mids.open();
		menuitems = mids.getAllMenuItems();
		mids.close();

		int restaurantIndex = 0;
		for (Restaurant r : restaurants) {
			RestaurantNew rnew = new RestaurantNew(r.getRestaurantID(),
					r.getRestaurantName());
			// flatPosition counts slots in a per-restaurant flattened list where each category
			// header comes before its items. Example: if A holds two items and B one, A's items
			// get 1 and 2, B's header takes 3 and B's item gets 4.
			int flatPosition = 0;
			_restaurantNews.add(rnew);

			List<Long> categoryIDList = GetRestaurantCategories(
					r.getRestaurantID(), restaurantAndCategories);
			int categoryIndex = 0;
			for (int i = 0; i < categoryIDList.size(); i++) {
				Long category_ID = categoryIDList.get(i);
				Category category = GetCategory(categories, category_ID);
				// A category ID with no matching category is skipped without using a category
				// index or a flat slot.
				if (category != null) {
					CategoryNew cnew = new CategoryNew(category.getid(),
							r.getRestaurantID(), category.getDisplayKindID(),
							category.getDisplayKindName());
					cnew.Index = categoryIndex;
					rnew.Categories.add(cnew);
					_categoryNews.add(cnew);

					List<Long> menuItemIDList = GetRestaurantCategoryMenus(
							r.getRestaurantID(), category_ID, rcandMenuItems);
					int menuItemIndex = 0;
					for (int j = 0; j < menuItemIDList.size(); j++) {
						// Incremented before the null check, so a link to a missing menu item
						// still uses up a flat slot.
						flatPosition++;
						Long menuItem_ID = menuItemIDList.get(j);

						MenuItem mi = getMenuItem(menuitems, menuItem_ID);
						if (mi != null) {
							MenuItemNew minew = new MenuItemNew(restaurantIndex,
									r.getRestaurantID(), cnew.CategoryID,
									menuItem_ID, mi.getBrandNo(),
									mi.getBrandName(),
									mi.getHasSeasonings(), mi.getIsPromoted(),
									mi.getSalePrice());

							cnew.MenuItems.add(minew);
							_menuItemNews.add(minew);
							// MenuItemPosition and CategoryPosition count only the items and
							// categories actually added, so they stay valid indexes into
							// cnew.MenuItems and rnew.Categories. Position is the index in
							// _menuItemNews.
							minew.MenuItemPosition = menuItemIndex;
							minew.CategoryPosition = categoryIndex;
							minew.Position = _menuItemNews.size() - 1;
							minew.FlatPosition = flatPosition;
							menuItemIndex++;
						}
					}
					// Reserves the slot for the next category's header.
					flatPosition++;
					categoryIndex++;
				}
			}

			restaurantIndex++;
		}

	}

	public static void Renew() {
		CurrentRestaurantPosition = 0;
		CurrentGroupPosition = 0;
		CurrentChildPosition = 0;
		CurrentFlatPosition = 1;
		CurrentImagePosition = 1;
		_restaurantNews = null;
		_categoryNews = null;
		_menuItemNews = null;
	}
}
