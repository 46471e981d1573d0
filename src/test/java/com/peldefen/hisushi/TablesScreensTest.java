package com.peldefen.hisushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Each local table's list screen and editor: a row is added, edited and deleted through the
 * screens, and the table is read back through its data source after each step.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class TablesScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static <T> T only(List<T> rows) {
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void seasonings() {
        SeasoningsDataSource table = new SeasoningsDataSource(app);
        table.open();
        TableScreen screen = new TableScreen(SeasoningActivity.class, SeasoningEditorActivity.class, R.id.listViewSeasoning);

        screen.add(R.id.txtOrderID, "A1", R.id.txtSeasoningID, "7", R.id.txtSeasoningName, "Salt");
        Seasoning row = only(table.getAllSeasonings());
        assertEquals("A1", row.getOrderID());
        assertEquals(Long.valueOf(7), row.getSeasoningID());
        screen.edit(0, R.id.txtSeasoningName, "Less salt");
        assertEquals("Less salt", only(table.getAllSeasonings()).getSeasoningName());
        screen.delete(0);
        assertTrue(table.getAllSeasonings().isEmpty());
    }

    @Test
    public void roomSpends() {
        RoomSpendsDataSource table = new RoomSpendsDataSource(app);
        table.open();
        TableScreen screen = new TableScreen(RoomSpendActivity.class, RoomSpendEditorActivity.class, R.id.listViewRoomSpend);

        screen.add(R.id.txtBillNo, "B1", R.id.txtQuantity, "2", R.id.txtUnitPrice, "12.5", R.id.txtIsClosed, "true");
        RoomSpend row = only(table.getAllRoomSpends());
        assertEquals("B1", row.getBillNo());
        assertEquals(12.5f, row.getUnitPrice(), 0f);
        assertEquals(Boolean.TRUE, row.getIsClosed());
        screen.edit(0, R.id.txtQuantity, "3");
        assertEquals(Long.valueOf(3), only(table.getAllRoomSpends()).getQuantity());
        assertEquals("B1", only(table.getAllRoomSpends()).getBillNo());
        screen.delete(0);
        assertTrue(table.getAllRoomSpends().isEmpty());
    }

    @Test
    public void mealTakens() {
        MealTakensDataSource table = new MealTakensDataSource(app);
        table.open();
        TableScreen screen = new TableScreen(MealTakenActivity.class, MealTakenEditorActivity.class, R.id.listViewMealTaken);

        screen.add(R.id.txtBillNo, "B2", R.id.txtBrandName, "Tuna", R.id.txtQuantity, "4");
        MealTaken row = only(table.getAllMealTakens());
        assertEquals("Tuna", row.getBrandName());
        assertEquals(Long.valueOf(4), row.getQuantity());
        screen.edit(0, R.id.txtQuitQuantity, "1");
        assertEquals(Long.valueOf(1), only(table.getAllMealTakens()).getQuitQuantity());
        assertEquals("B2", only(table.getAllMealTakens()).getBillNo());
        screen.delete(0);
        assertTrue(table.getAllMealTakens().isEmpty());
    }
}
