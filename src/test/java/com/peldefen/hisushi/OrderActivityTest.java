/*
 * Robolectric tests of the order cart screen, driven against a POS server that each test instance
 * starts in a field and stops in tearDown. Every test first installs the shipped menu and reports
 * Wi-Fi as connected. Most tests then seed the SQLite order cache with fillCart and open
 * OrderActivity. The static helpers chain screens together: startedBy builds whichever activity
 * the cart started, and pickSeat finishes the seat list and replays its result into the cart. This
 * lets each test follow login, seat choice, confirmation and the server call in the same order the
 * app needs them.
 */
package com.peldefen.hisushi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.peldefen.utilities.GsonHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import pos.PosServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order cart over the local order cache, placing it with the stand-in POS server and
 * retrieving a room's orders into the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    /**
     * Passed as the parent order ID of every top-level line; child lines instead name their
     * combo's OrderID, as O3 and O4 name O2.
     */
    static final String NO_PARENT = "00000000-0000-0000-0000-000000000000";
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh server, and tearDown
     * stops it.
     */
    PosServer server = PosTestSupport.startServer();
    Context cx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        MenuDatabaseTest.installShippedMenu(cx);
        ConnectivityManager cm = (ConnectivityManager) cx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports Wi-Fi as connected and available to any code that queries the
        // ConnectivityManager during a test.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A ramen with flavours (2 x 120), a sushi set (199) with two children, a free green tea. */
    static void fillCart(Context cx) {
        // Five lines in all. O2 is the combo (isCombo true), O3 and O4 are its children priced at
        // 0 with parent meal serial 2, and O5 is a second tea flagged on the house.
        OrdersDataSource orders = new OrdersDataSource(cx);
        orders.open();
        orders.createOrder("O1", "M0009", "", 1L, "D401", "Tonkotsu Ramen", "", "bowl", 2L, "", NO_PARENT, "",
                0L, "", "", 120f, false, "", "", "2024-05-01 12:00:00", false);
        orders.createOrder("O2", "M0008", "", 2L, "S901", "Sushi Set", "", "set", 1L, "", NO_PARENT, "",
                0L, "", "", 199f, true, "", "", "2024-05-01 12:01:00", false);
        orders.createOrder("O3", "M0001", "", 3L, "A101", "Salmon Nigiri", "", "plate", 2L, "", "O2", "P00000",
                2L, "", "", 0f, false, "", "CM01", "2024-05-01 12:01:00", false);
        orders.createOrder("O4", "M0014", "", 4L, "F601", "Green Tea", "", "cup", 1L, "", "O2", "P00000",
                2L, "", "", 0f, false, "", "CM02", "2024-05-01 12:01:00", false);
        orders.createOrder("O5", "M0014", "", 5L, "F601", "Green Tea", "", "cup", 1L, "", NO_PARENT, "",
                0L, "", "", 20f, false, "", "", "2024-05-01 12:02:00", true);
        orders.close();
    }

    /**
     * Opens a short-lived connection for each read, so assertions always see what the activity has
     * written to the database so far.
     */
    static List<Order> cache(Context cx) {
        OrdersDataSource orders = new OrdersDataSource(cx);
        orders.open();
        List<Order> list = orders.getAllOrders();
        orders.close();
        return list;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void confirmLatestDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the activity the given one started, with its intent, as far as setup. */
    static <T extends Activity> T startedBy(Activity activity, Class<T> type) {
        // Takes the next started intent off the shadow's queue, so each intent can be consumed
        // only once, in the order the intents were started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks the seat named in the seat list the activity opened, and hands the result back. */
    static void pickSeat(OrderActivity activity, int requestCode, String name) {
        SeatOpenedActivity seats = startedBy(activity, SeatOpenedActivity.class);
        // Request code 13 is used when placing an order and 14 when retrieving one, so this check
        // tells the two flows apart.
        assertEquals(requestCode, seats.getIntent().getIntExtra("RequestCodeKey", 0));
        ListView list = (ListView) seats.findViewById(R.id.listViewSeat);
        // The seat list loads asynchronously from the server, so the test waits until at least one
        // row is present.
        PosTestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        int position = 0;
        // A linear scan with no end check, so the seat name must appear in the list.
        while (!((Seat) list.getAdapter().getItem(position)).getName().equals(name))
            position++;
        list.performItemClick(null, position, position);
        assertTrue(seats.isFinishing());
        // Feeds the seat screen's result code and intent back into the cart, as the platform would
        // on return.
        shadowOf(activity).receiveResult(seats.getIntent(), shadowOf(seats).getResultCode(), shadowOf(seats).getResultIntent());
    }

    @Test
    public void totalsAndEditingALineInTheSingleEditor() {
        fillCart(cx);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The record count covers all five lines. Quantity is ramen 2 + set 1 + free tea 1 = 4.
        // Price is 2 x 120 + 199 = 439, with the free tea adding nothing.
        assertEquals("5", text(activity, R.id.lblRecordCount));
        // children are not counted, the free tea adds to the quantity only
        assertEquals("4", text(activity, R.id.lblQuantity));
        assertEquals("439", text(activity, R.id.lblSalePrice));

        ListView list = (ListView) activity.findViewById(R.id.listViewOrder);
        list.performItemClick(null, 0, 0);
        MealEditorSingleActivity editor = startedBy(activity, MealEditorSingleActivity.class);
        assertTrue(editor.getIntent().getBooleanExtra("HasFlavor", false));
        ListView flavors = (ListView) editor.findViewById(R.id.listView);
        // The ramen has four flavours. Switching on the one at position 3 later produces the memo
        // "Spicy " with a trailing space.
        assertEquals(4, flavors.getAdapter().getCount());
        ((NumberPicker) editor.findViewById(R.id.picQuantity)).setValue(3);
        editor.findViewById(R.id.btnIsOneTheHouse).performClick();
        ((Switch) flavors.getAdapter().getView(3, null, flavors).findViewById(R.id.switchFlavor)).setChecked(true);
        // Menu item 1 saves the editor. The test confirms this by checking that the editor is
        // finishing, then hands its result back.
        editor.onOptionsItemSelected(new RoboMenuItem(1));
        assertTrue(editor.isFinishing());
        shadowOf(activity).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        Order ramen = cache(cx).get(0);
        assertEquals(Long.valueOf(3), ramen.getQuantity());
        assertEquals(Boolean.TRUE, ramen.getIsOnTheHouse());
        assertEquals("Spicy ", activity.list.get(0).getMemo());
        assertEquals(Boolean.TRUE, activity.list.get(0).getIsOnTheHouse());
        // With the ramen now free at quantity 3, quantity becomes 3 + 1 + 1 = 5 and price falls to
        // the set's 199 alone.
        assertEquals("5", text(activity, R.id.lblQuantity));
        assertEquals("199", text(activity, R.id.lblSalePrice));
    }

    @Test
    public void aFreeComboReopenedAndSavedStaysFree() {
        fillCart(cx);
        // Marks the combo as free directly in SQL, bypassing OrdersDataSource, so the cart first
        // opens on an already free set.
        new KtvorderDatabaseHelper(cx).getWritableDatabase()
                .execSQL("update Orders set IsOnTheHouse = ? where OrderID = ?", new Object[]{1, "O2"});
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The price is only the ramen, 2 x 120 = 240, because the set is now on the house.
        assertEquals("240", text(activity, R.id.lblSalePrice));

        ((ListView) activity.findViewById(R.id.listViewOrder)).performItemClick(null, 1, 1);
        MealEditorComboActivity editor = startedBy(activity, MealEditorComboActivity.class);
        // the cart's set lacks a second nigiri and the soup: tuna and miso soup (flat positions 2, 8)
        ExpandableListView options = (ExpandableListView) editor.findViewById(R.id.lvOptions);
        options.performItemClick(null, 2, 2);
        options.performItemClick(null, 8, 8);
        editor.onOptionsItemSelected(new RoboMenuItem(1));
        // No toast means the editor accepted the combo's choices and did not refuse the save.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals(Boolean.TRUE, cache(cx).get(2).getIsOnTheHouse());
        assertEquals("240", text(activity, R.id.lblSalePrice));
    }

    @Test
    public void deletingAComboLineTakesItsChildrenThenDeleteAll() {
        fillCart(cx);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listViewOrder);

        // a long press on a child deletes its whole combo
        list.getOnItemLongClickListener().onItemLongClick(list, null, 3, 3);
        confirmLatestDialog();
        // Position 3 is the tea child O4. Its combo O2 goes with both children, leaving O1 and O5.
        // That is 2 lines, priced at 2 x 120 = 240 since O5 is free.
        assertEquals(2, cache(cx).size());
        assertEquals("2", text(activity, R.id.lblRecordCount));
        assertEquals("240", text(activity, R.id.lblSalePrice));

        // Delete All also needs the dialog confirmed before the cache is emptied.
        activity.onOptionsItemSelected(new RoboMenuItem(OrderActivity.MENU_DELETE_ALL_ID));
        confirmLatestDialog();
        assertTrue(cache(cx).isEmpty());
        assertEquals("0", text(activity, R.id.lblRecordCount));
    }

    /** Gives a toast the default view the platform builds for old target SDKs: a LinearLayout holding its TextView. */
    @Implements(Toast.class)
    public static class ShadowToastWithView extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // Builds the toast through ShadowToast so it is still recorded for
            // getTextOfLatestToast, then attaches a LinearLayout holding a TextView with the same
            // text as its view.
            Toast toast = ShadowToast.makeText(context, text, duration);
            LinearLayout layout = new LinearLayout(context);
            TextView view = new TextView(context);
            view.setText(text);
            layout.addView(view);
            toast.setView(layout);
            return toast;
        }
    }

    @Test
    @Config(shadows = ShadowToastWithView.class)
    public void placingTheOrderLogsInPicksTheSeatAndConfirms() {
        // Turning on this preference makes the activity show the confirmation dialog checked
        // further down before it sends the order.
        PreferenceManager.getDefaultSharedPreferences(cx).edit().putBoolean("chk_place_order_confirm", true).commit();
        fillCart(cx);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();

        activity.onOptionsItemSelected(new RoboMenuItem(OrderActivity.MENU_SEND_ID));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login result carries request code 11, which lets the cart continue the send flow
        // with the seat pick below.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("RequestCodeKey", 11));

        pickSeat(activity, 13, "1-1");
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Place the order for 1-1?", shadowOf(confirm).getMessage().toString());
        confirmLatestDialog();

        PosTestSupport.waitFor(activity::isFinishing);
        // The server files seat 1-1's orders under the key T11. All five cached lines arrive,
        // including the children, and O3 keeps O2 as its parent.
        List<com.google.gson.JsonObject> kept = server.orders("T11");
        assertEquals(5, kept.size());
        assertEquals("Tonkotsu Ramen", kept.get(0).get("BrandName").getAsString());
        assertEquals("O2", kept.get(2).get("ParentOrderID").getAsString());
        // A successful send empties the local cache and finishes the activity.
        assertTrue(cache(cx).isEmpty());
        assertEquals("The order is placed for 1-1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void retrievingAfterASeatPickShiftsSerialsPastTheLocalLines() {
        // Seeds a single local miso soup with serial 1 before any retrieval, so the retrieved
        // lines must be renumbered after it.
        PreferenceManager.getDefaultSharedPreferences(cx).edit().putString("ORDER_MODE", "Cache").commit();
        OrdersDataSource orders = new OrdersDataSource(cx);
        orders.open();
        orders.createOrder("L1", "M0016", "", 1L, "F603", "Miso Soup", "", "bowl", 1L, "", NO_PARENT, "",
                0L, "", "", 30f, false, "", "", "2024-05-01 12:00:00", false);
        orders.close();
        // what an earlier order left on the stand-in for seat 1-1: a set (serial 1) with a child
        com.google.gson.Gson gson = new GsonHelper().getGson();
        Order set = new Order();
        set.setOrderID("R1"); set.setMenuID("M0008"); set.setSerialNo(1L); set.setBrandNo("S901");
        set.setBrandName("Sushi Set"); set.setQuantity(1L); set.setParentOrderID(NO_PARENT);
        set.setParentBrandNo(""); set.setParentMealSerialNo(0L); set.setSalePrice(199f); set.setIsCombo(true);
        set.setIsOnTheHouse(false);
        Order child = new Order();
        // Copy takes the set's fields first, so the child gets quantity 1 and the off-the-house
        // flag from the set. The lines below then override the fields that differ.
        child.Copy(set);
        child.setOrderID("R2"); child.setMenuID("M0016"); child.setSerialNo(2L); child.setBrandNo("F603");
        child.setBrandName("Miso Soup"); child.setParentOrderID("R1"); child.setParentBrandNo("P00000");
        child.setParentMealSerialNo(1L); child.setSalePrice(0f); child.setIsCombo(false);
        server.orders("T11").add(gson.toJsonTree(set).getAsJsonObject());
        server.orders("T11").add(gson.toJsonTree(child).getAsJsonObject());

        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Before any seat is picked, the action bar shows that no room is set.
        assertEquals("No room is set", ((TextView) activity.getSupportActionBar().getCustomView()).getText().toString());
        shadowOf(activity).clickMenuItem(OrderActivity.MENU_RETRIVE_ID);
        Intent login = shadowOf(activity).getNextStartedActivity();
        // Retrieving uses request code 12 for login and 14 for the seat, where placing an order
        // uses 11 and 13.
        assertEquals(12, login.getIntExtra("RequestCodeKey", 0));
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("RequestCodeKey", 12));
        pickSeat(activity, 14, "1-1");

        // Retrieval runs asynchronously. The list reaches 3 once the two server lines are added
        // after the local one.
        PosTestSupport.waitFor(() -> activity.list.size() == 3);
        assertEquals("Room(1-1)", ((TextView) activity.getSupportActionBar().getCustomView()).getText().toString());
        List<Order> list = cache(cx);
        assertEquals("Sushi Set", list.get(1).getBrandName());
        // The server serials 1 and 2 move up by one past the local line to become 2 and 3. The
        // child's parent meal serial follows, from 1 to 2. The price is 30 + 199 = 229, since the
        // child costs 0.
        assertEquals(Long.valueOf(2), list.get(1).getSerialNo());
        assertEquals(Long.valueOf(3), list.get(2).getSerialNo());
        assertEquals(Long.valueOf(2), list.get(2).getParentMealSerialNo());
        assertEquals("229", text(activity, R.id.lblSalePrice));
    }
}
