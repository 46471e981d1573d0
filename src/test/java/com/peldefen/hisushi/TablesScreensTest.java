package com.peldefen.hisushi;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Each local table's list screen and editor: a row is added (btnAdd), edited (a tap) and deleted
 * (a long press and the confirm) through the screens, and the table is read back through its data
 * source after each step. New rows come last, after any the table already holds.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class TablesScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The last row, after checking the table holds the given number of rows. */
    private static <T> T last(List<T> rows, int size) {
        assertEquals(size, rows.size());
        return rows.get(size - 1);
    }

    @Test
    public void seasonings() {
        SeasoningsDataSource table = new SeasoningsDataSource(app);
        table.open();
        int n = table.getAllSeasonings().size();
        TableScreen screen = new TableScreen(SeasoningActivity.class, SeasoningEditorActivity.class, R.id.listViewSeasoning);

        screen.add(R.id.txtOrderID, "A1", R.id.txtSeasoningID, "7", R.id.txtSeasoningName, "Salt");
        assertEquals(Long.valueOf(7), last(table.getAllSeasonings(), n + 1).getSeasoningID());
        screen.edit(n, R.id.txtSeasoningName, "Less salt");
        assertEquals("Less salt", last(table.getAllSeasonings(), n + 1).getSeasoningName());
        assertEquals("A1", last(table.getAllSeasonings(), n + 1).getOrderID());
        screen.delete(n);
        assertEquals(n, table.getAllSeasonings().size());
    }

    @Test
    public void roomSpends() {
        RoomSpendsDataSource table = new RoomSpendsDataSource(app);
        table.open();
        int n = table.getAllRoomSpends().size();
        TableScreen screen = new TableScreen(RoomSpendActivity.class, RoomSpendEditorActivity.class, R.id.listViewRoomSpend);

        screen.add(R.id.txtBillNo, "B1", R.id.txtUnitPrice, "12.5", R.id.txtIsClosed, "true");
        assertEquals(12.5f, last(table.getAllRoomSpends(), n + 1).getUnitPrice(), 0f);
        assertEquals(Boolean.TRUE, last(table.getAllRoomSpends(), n + 1).getIsClosed());
        screen.edit(n, R.id.txtQuantity, "3");
        assertEquals(Long.valueOf(3), last(table.getAllRoomSpends(), n + 1).getQuantity());
        assertEquals("B1", last(table.getAllRoomSpends(), n + 1).getBillNo());
        screen.delete(n);
        assertEquals(n, table.getAllRoomSpends().size());
    }

    @Test
    public void mealTakens() {
        MealTakensDataSource table = new MealTakensDataSource(app);
        table.open();
        int n = table.getAllMealTakens().size();
        TableScreen screen = new TableScreen(MealTakenActivity.class, MealTakenEditorActivity.class, R.id.listViewMealTaken);

        screen.add(R.id.txtBillNo, "B2", R.id.txtBrandName, "Tuna", R.id.txtQuantity, "4");
        assertEquals("Tuna", last(table.getAllMealTakens(), n + 1).getBrandName());
        screen.edit(n, R.id.txtQuitQuantity, "1");
        assertEquals(Long.valueOf(1), last(table.getAllMealTakens(), n + 1).getQuitQuantity());
        assertEquals(Long.valueOf(4), last(table.getAllMealTakens(), n + 1).getQuantity());
        screen.delete(n);
        assertEquals(n, table.getAllMealTakens().size());
    }
}
