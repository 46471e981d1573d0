/*
 * Builds the menu from the asset menu.db and checks several things: the restaurants, the
 * categories, item positions, the removal of other stores' items, and that a missing database is
 * not created empty. installShippedMenu is also used by the other test classes to put the same
 * database in place. setUp calls Helper.Renew so each test builds from its own copy.
 */
package com.peldefen.hisushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The menu the app builds from the shipped menu.db, put where UpdateActivity copies it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuDatabaseTest {
    private Context cx;

    /** Copies assets/menu.db to the path the helpers open, as UpdateActivity.CopyLocalDB does. */
    static void installShippedMenu(Context cx) throws Exception {
        File db = cx.getDatabasePath("menu.db");
        // The databases directory may not exist yet in a fresh Robolectric app.
        db.getParentFile().mkdirs();
        try (InputStream in = cx.getAssets().open("menu.db")) {
            // REPLACE_EXISTING lets each test overwrite an earlier copy, including one another
            // test edited.
            Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    @Before
    public void setUp() {
        cx = RuntimeEnvironment.getApplication();
        Helper.Renew();
    }

    @Test
    public void createAllDataBuildsRestaurantsCategoriesAndItems() throws Exception {
        installShippedMenu(cx);

        RestaurantNew[] restaurants = Helper.GetRestaurants(cx);
        assertEquals(2, restaurants.length);
        assertEquals("R01", restaurants[0].ID);
        assertEquals("Kitchen", restaurants[1].Name);
        // "Sets" has _id 128: ids above 127 must still match their category
        assertEquals("[Nigiri, Gunkan, Hand Rolls, Sets]", names(restaurants[0].Categories));
        assertEquals("[Ramen, Fried, Drinks & Soup]", names(restaurants[1].Categories));
        // Seven categories across both restaurants: four plus three.
        assertEquals(7, Helper.GetCategories(cx).length);
        assertEquals(16, Helper.GetMenuItemCount());

        CategoryNew sets = restaurants[0].Categories.get(3);
        MenuItemNew set = sets.MenuItems.get(0);
        assertEquals("S901", set.BrandNo);
        // CategoryPosition is the category's index within its restaurant, and Position is the
        // item's page index.
        assertEquals(3, set.CategoryPosition);
        assertEquals(7, set.Position);
        // headers take a flat slot: 4 nigiri (1-4), header, 2 gunkan (6-7), header, 1 roll (9), header
        assertEquals(11, set.FlatPosition);
        assertTrue(set.GetMenuItem(cx).getIsComboMenu());

        MenuItemNew ramen = restaurants[1].Categories.get(0).MenuItems.get(0);
        // The ramen belongs to restaurant 1. Its first category header takes flat slot 0, so the
        // item sits at 1.
        assertEquals(1, ramen.restaurantIndex);
        assertEquals(1, ramen.FlatPosition);
        assertTrue(ramen.HasSeasonings);
    }

    @Test
    public void removeNotMyMenuItemDropsItemsOfOtherStoresOnly() throws Exception {
        installShippedMenu(cx);

        // Of the 16 items only E503 is dropped, so 15 remain.
        Helper.RemoveNotMyMenuItem(cx);

        MenuItemsDataSource items = new MenuItemsDataSource(cx);
        items.open();
        List<MenuItem> left = items.getAllMenuItems();
        items.close();
        assertEquals(15, left.size());
        for (MenuItem item : left) {
            assertFalse(item.getBrandNo().equals("E503"));
        }
    }

    @Test
    public void noEmptyMenuDatabaseIsCreatedBeforeTheCopy() throws Exception {
        File db = cx.getDatabasePath("menu.db");
        // The copy is deleted so the load below meets no database.
        db.delete();
        try {
            // Loading lack menus opens menu.db; with the file gone, the open must throw
            // SQLiteException rather than create an empty file.
            LackMenuHelper.LoadLackMenus(cx);
            fail("opened a menu database that is not there");
        } catch (SQLiteException expected) {
        }
        assertFalse(db.exists());

        installShippedMenu(cx);
        ConfigurationsDataSource configurations = new ConfigurationsDataSource(cx);
        configurations.open();
        // The copied database's configuration reports version 1.
        assertEquals("1", configurations.getDatabaseVersion());
        configurations.close();
    }

    private static String names(List<CategoryNew> categories) {
        List<String> names = new ArrayList<>();
        for (CategoryNew c : categories) {
            names.add(c.Name);
        }
        return names.toString();
    }
}
