/*
 * Tests the combo editor's checks on a Sushi Set meal and the order lines it writes, and
 * separately ComboMenu's per-item maximum. The first test edits menu.db to give salmon a minimum
 * of 2 and opens the editor with a Meal extra. Menu item 1 acts as confirm: each broken rule shows
 * a toast and keeps the editor open. Once all rules hold, the set and its chosen items are written
 * to the order cache, each child linked back to the set.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The combo editor's group rules over the shipped Sushi Set: Nigiri (pick 2), Drink (1), Soup (1,
 * one item, so chosen ahead) and an optional add-on.
 */
@RunWith(RobolectricTestRunner.class)
public class MealEditorComboActivityTest {

    @Test
    public void groupRulesThenTheComboIsWritten() throws Exception {
        Context cx = RuntimeEnvironment.getApplication();
        MenuDatabaseTest.installShippedMenu(cx);
        // salmon must be taken twice when the nigiri are chosen
        SQLiteDatabase db = SQLiteDatabase.openDatabase(cx.getDatabasePath("menu.db").getPath(), null, 0);
        // Raising CI01's MinQuantity to 2 makes a single salmon fail the per-item check, which the
        // second confirm shows.
        db.execSQL("update ComboItems set MinQuantity = ? where ID = ?", new Object[]{2, "CI01"});
        db.close();

        Meal meal = new Meal();
        meal.setId(8L);
        meal.setOrderID("");
        meal.setMenuID("M0008");
        meal.setBrandNo("S901");
        meal.setBrandName("Sushi Set");
        meal.setUnitName("set");
        meal.setQuantity(2L);
        meal.setSalePrice(199f);
        meal.setIsOnTheHouse(false);
        MealEditorComboActivity editor = Robolectric.buildActivity(MealEditorComboActivity.class,
                new Intent().putExtra("Key", meal)).setup().get();
        ExpandableListView options = (ExpandableListView) editor.findViewById(R.id.lvOptions);
        ExpandableListView selected = (ExpandableListView) editor.findViewById(R.id.lvSelecteds);
        assertEquals(4, options.getExpandableListAdapter().getGroupCount());
        // Soup has one item, so it is already in the selected list when the editor opens, as its
        // first group.
        assertEquals("Soup", editor.selectedList.get(0).getGroupName());

        editor.onOptionsItemSelected(new RoboMenuItem(1));
        // With nothing chosen, the Nigiri group is reported first, with its pick count in the
        // name.
        assertEquals("Nigiri (pick 2): nothing chosen", ShadowToast.getTextOfLatestToast());

        // flat positions: 0 Nigiri, 1 salmon, 2 tuna, 3 eel, 4 Drink, 5 green tea, 6 cola, 7 Soup ...
        options.performItemClick(null, 1, 1);
        // One salmon and one green tea: now salmon's own minimum of 2 is what fails.
        options.performItemClick(null, 5, 5);
        editor.onOptionsItemSelected(new RoboMenuItem(1));
        assertEquals("Salmon Nigiri: at least 2", ShadowToast.getTextOfLatestToast());

        options.performItemClick(null, 1, 1);
        // The second salmon fills the pick-2 group, so adding tuna is refused with the full-group
        // toast.
        options.performItemClick(null, 2, 2);
        assertEquals("This group is full", ShadowToast.getTextOfLatestToast());
        // Three groups now have choices: Soup, Nigiri and Drink; the optional add-on has none.
        assertEquals(3, selected.getExpandableListAdapter().getGroupCount());
        assertFalse(editor.isFinishing());

        editor.onOptionsItemSelected(new RoboMenuItem(1));
        assertTrue(editor.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(editor).getResultCode());
        List<Order> cache = OrderActivityTest.cache(cx);
        // The set plus four children: the soup, two salmon and the green tea. Each child takes the
        // meal's quantity of 2.
        assertEquals(5, cache.size());
        Order set = cache.get(0);
        assertEquals("Sushi Set", set.getBrandName());
        assertTrue(set.getIsCombo());
        for (Order child : cache.subList(1, 5)) {
            // Each child links to the set by both its OrderID and its SerialNo.
            assertEquals(set.getOrderID(), child.getParentOrderID());
            assertEquals(set.getSerialNo(), child.getParentMealSerialNo());
            assertEquals(Long.valueOf(2), child.getQuantity());
        }
        assertEquals("Miso Soup", cache.get(1).getBrandName());
        assertEquals("Salmon Nigiri", cache.get(2).getBrandName());
        assertEquals("CM01", cache.get(3).getExtra());
    }

    @Test
    public void anItemMayBeChosenUpToItsMaximumAndNoMore() {
        ComboItem salmon = new ComboItem();
        salmon.setID("CI01");
        salmon.setItemName("Salmon Nigiri");
        salmon.setCanDuplicate(true);
        salmon.setMaxQuantity(2L);
        ComboMenu nigiri = new ComboMenu();
        nigiri.Items.add(salmon);
        Context cx = RuntimeEnvironment.getApplication();
        // CanAddItem counts the copies already in Items: one salmon is below the maximum of 2, and
        // two reach it.
        assertTrue(nigiri.CanAddItem(cx, salmon).GetIsOK());
        nigiri.Items.add(salmon);
        assertEquals("Salmon Nigiri: at most 2", nigiri.CanAddItem(cx, salmon).GetErrorMessage());
    }
}
