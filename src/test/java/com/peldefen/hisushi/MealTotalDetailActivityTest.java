/*
 * Checks MealTotalDetailActivity against the server's orders for the logged-in room. Two orders
 * are put under room 2-1, the room is logged in through SecurityUtil, and the test waits until the
 * server's lines reach the list. The order helper builds one order as JSON using the server's
 * field names.
 */
package com.peldefen.hisushi;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pos.PosServer;

import static org.junit.Assert.assertEquals;

/** The kept room's spend, a line per order the stand-in holds for it. */
@RunWith(RobolectricTestRunner.class)
public class MealTotalDetailActivityTest {
    PosServer server = PosTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    static JsonObject order(long serialNo, String brandNo, String name, float price, long quantity, boolean free) {
        // OrderID is "R" plus the serial number, so each line built here has a distinct ID.
        return JsonParser.parseString("{\"OrderID\":\"R" + serialNo + "\",\"SerialNo\":" + serialNo
                + ",\"BrandNo\":\"" + brandNo + "\",\"BrandName\":\"" + name + "\",\"SalePrice\":" + price
                + ",\"Quantity\":" + quantity + ",\"IsCombo\":false,\"IsOnTheHouse\":" + free + "}").getAsJsonObject();
    }

    @Test
    public void showsTheKeptRoomsLines() {
        server.orders("2-1").add(order(1, "D401", "Tonkotsu Ramen", 120f, 2, false));
        server.orders("2-1").add(order(2, "F601", "Green Tea", 20f, 1, true));
        ActiveRoom room = new ActiveRoom();
        room.setRoomNo("2-1");
        // The activity shows the orders of the room logged in here, and its title carries the room
        // number.
        SecurityUtil.RoomLogin(RuntimeEnvironment.getApplication(), room);

        MealTotalDetailActivity activity = Robolectric.buildActivity(MealTotalDetailActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listViewMealTotalDetail);
        // The lines are fetched asynchronously after setup, so the test waits for both rows.
        PosTestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Room(2-1)", ((TextView) activity.getSupportActionBar().getCustomView()).getText().toString());
        MealTotalDetail ramen = activity.adapter.getItem(0);
        assertEquals("Tonkotsu Ramen", ramen.getBrandName());
        // The shown price is the line total: 120 x 2 = 240.
        assertEquals(240f, ramen.getSalePrice(), 0f);
        // The green tea is on the house, so it shows 0 although its price is 20.
        assertEquals(0f, activity.adapter.getItem(1).getSalePrice(), 0f);
    }
}
