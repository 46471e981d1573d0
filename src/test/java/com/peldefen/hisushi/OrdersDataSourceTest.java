/*
 * Exercises OrdersDataSource and SeasoningsDataSource together on one application database, in a
 * single test. It checks that a repeated single item increases its quantity and that the next
 * serial number follows the highest existing one. It also checks that deleting a combo removes its
 * children and their seasonings while leaving other lines and their seasonings intact.
 */
package com.peldefen.hisushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The order cache in ktvorder.db: single lines add up, a combo goes with its children and every
 * seasoning on them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrdersDataSourceTest {
    private static final String NO_PARENT = "00000000-0000-0000-0000-000000000000";

    @Test
    public void singleLinesAddUpAndACombosDeleteTakesChildrenAndSeasonings() {
        Context cx = RuntimeEnvironment.getApplication();
        OrdersDataSource orders = new OrdersDataSource(cx);
        SeasoningsDataSource seasonings = new SeasoningsDataSource(cx);
        orders.open();
        seasonings.open();

        // Creates the ramen as a top-level single line, with the no-parent ID and isCombo false,
        // plus one seasoning.
        Order ramen = orders.createOrder("O1", "M0009", "", 1L, "D401", "Tonkotsu Ramen", "", "bowl",
                1L, "", NO_PARENT, "", 0L, "K05", "Ramen", 120f, false, "", "", "2024/05/01 12:00:00", false);
        seasonings.createSeasoning("S1", "O1", 1L, "Noodles", "1", "Firm");
        // ExistSingleOrder finds the ramen by menu ID. addOrderQuantity then adds 2 to its
        // quantity of 1, giving 3.
        assertTrue(orders.ExistSingleOrder("M0009"));
        orders.addOrderQuantity("M0009", 2L);
        assertEquals(Long.valueOf(3), orders.getOrderById(ramen.getid()).getQuantity());

        Order set = orders.createOrder("O2", "M0008", "", 2L, "S901", "Sushi Set", "", "set",
                1L, "", NO_PARENT, "", 0L, "K04", "Sets", 199f, true, "", "", "2024/05/01 12:01:00", false);
        orders.createOrder("O3", "M0001", "", 3L, "A101", "Salmon Nigiri", "", "plate",
                1L, "", "O2", "P00000", 2L, "K04", "Sets", 0f, false, "", "CM01", "2024/05/01 12:01:00", false);
        orders.createOrder("O4", "M0014", "", 4L, "F601", "Green Tea", "", "cup",
                1L, "", "O2", "P00000", 2L, "K04", "Sets", 0f, false, "", "CM02", "2024/05/01 12:01:00", false);
        seasonings.createSeasoning("S2", "O3", 2L, "Spice", "4", "Hot");
        // Neither the combo M0008 nor its child M0001 counts as a single line, so only top-level
        // non-combo lines match.
        assertFalse(orders.ExistSingleOrder("M0008"));
        assertFalse(orders.ExistSingleOrder("M0001"));
        // Serials 1 to 4 are in use, so the next serial is 5.
        assertEquals(Long.valueOf(5), orders.GetNextSerialNo());

        // The return value counts the set and its two children. The seasoning on child O3 goes
        // with them, while O1's seasoning stays.
        assertEquals(3, orders.deleteOrder(set.getid()));

        List<Order> left = orders.getAllOrders();
        assertEquals(1, left.size());
        assertEquals("O1", left.get(0).getOrderID());
        assertTrue(seasonings.HasSeasoning("O1"));
        assertFalse(seasonings.HasSeasoning("O3"));
        seasonings.close();
        orders.close();
    }
}
