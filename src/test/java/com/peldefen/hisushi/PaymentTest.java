/*
 * Robolectric tests of the payment screens against a POS server. Each test starts the server, logs
 * in a user and seeds three orders for table T11 in @Before, and stops the server in @After. Most
 * tests open PaymentActivity for the server's first seat and wait for the bill to load. The open
 * helper records the started-for-result intent in a field, and returnTo replays the screen's
 * result through it, so open must always come before returnTo. The assertions trace the totals:
 * plates, dishes, the 10% service fee, and the member, discount and coupon deductions.
 */
package com.peldefen.hisushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import pos.PosServer;

/**
 * The payment jobs against the POS stand-in: seat 1-1 (bill B20240001, 2 customers, plates 30 x 3
 * and 50 x 1) with a set of 200 holding a soup, and tea on the house. The store's service fee is
 * 10%, a member pays 90%.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class PaymentTest {
    /**
     * The order timestamp in milliseconds. It is sent in the "/Date(ms+0800)/" form, and
     * BillDetailActivity is expected to show it formatted in local time.
     */
    private static final long ORDERED = 1700000000000L;
    private final Context app = RuntimeEnvironment.getApplication();
    private PosServer server;
    private ShadowActivity.IntentForResult started;

    @Before
    public void start() {
        // A fresh server for each test. The login below makes the paid bill carry the operator's
        // name.
        server = PosTestSupport.startServer();
        LoginServiceResult user = new LoginServiceResult();
        user.IsOK = true;
        user.EmployeeID = "100001";
        user.UserName = "Alice";
        SecurityUtil.Login(app, user);
        // Seeds a priced set, a soup at 0 that is its child, and tea that is on the house.
        order("O1", "", "Salmon set", 200, false);
        order("O2", "O1", "Miso soup", 0, false);
        order("O3", "", "Green tea", 20, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    private void order(String id, String parent, String name, float price, boolean free) {
        JsonObject o = new JsonObject();
        o.addProperty("OrderID", id);
        o.addProperty("ParentOrderID", parent);
        o.addProperty("BrandNo", id);
        o.addProperty("BrandName", name);
        o.addProperty("Quantity", 1);
        o.addProperty("SalePrice", price);
        // Numbers each order after the orders already stored, giving serials 1, 2 and 3.
        o.addProperty("SerialNo", server.orders("T11").size() + 1);
        o.addProperty("IsOnTheHouse", free);
        o.addProperty("OrderDateTime", "/Date(" + ORDERED + "+0800)/");
        server.orders("T11").add(o);
    }

    private Seat seat() {
        return new Gson().fromJson(server.seats().get(0), Seat.class);
    }

    private PaymentActivity openBill() {
        Intent intent = new Intent(app, PaymentActivity.class).putExtra("RoomResult", seat());
        final PaymentActivity a = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        // The bill loads asynchronously, and a non-empty bill number shows that it has arrived.
        PosTestSupport.waitFor(() -> text(a, R.id.txtBillNo).length() > 0);
        return a;
    }

    /** Clicks the button, checks the screen it starts for a result and opens it. */
    private <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        // Kept in a field, because returnTo needs this intent to deliver the result back to the
        // caller.
        started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    private void returnTo(Activity caller, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String title(AppCompatActivity a) {
        return ((TextView) a.getSupportActionBar().getCustomView()).getText().toString();
    }

    private static AlertDialog dialog() {
        // Idles the looper first, so that a dialog whose show was posted has appeared before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void ok() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(Activity a, int id) {
        final ListView list = (ListView) a.findViewById(id);
        PosTestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    /**
     * Searches the view tree depth-first and returns the first SearchView found, or null if there
     * is none.
     */
    private static SearchView searchView(View v) {
        if (v instanceof SearchView)
            return (SearchView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SearchView found = searchView(((ViewGroup) v).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    private static ListView searchMembers(MemberActivity m, String keyword, int expected) {
        // Clears earlier toasts, so a zero-result search waits for its own toast rather than
        // matching an older one.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        searchView(m.getWindow().getDecorView()).setQuery(keyword, true);
        final ListView list = (ListView) m.findViewById(R.id.listViewMember);
        // An empty list alone cannot tell a finished search from one that has not run yet. So when
        // expected is 0, the wait also requires a toast.
        PosTestSupport.waitFor(() -> list.getAdapter().getCount() == expected
                && (expected > 0 || ShadowToast.getLatestToast() != null));
        return list;
    }

    private void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The same flag sets both the detailed state and the connected state of the Wi-Fi network
        // info.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on));
    }

    @Test
    public void billShowsItsTotalsAndRecalculatesPlatesCustomersAndUnitedID() {
        PaymentActivity a = openBill();
        assertEquals("1-1", text(a, R.id.txtTableName));
        // Dishes come to 200, since the soup is 0 and the tea is free. Plates are 3 x 30 + 50 =
        // 140. The 10% fee on 340 is 34, so the total is 374.
        assertEquals("200", text(a, R.id.txtOnSaleSubTotal));
        assertEquals("140", text(a, R.id.txtPlateSubTotal));
        assertEquals("34", text(a, R.id.txtServiceFee));
        assertEquals("374", text(a, R.id.txtTotalAmount));
        assertEquals("374", text(a, R.id.txtChargeAmount));
        assertEquals("Customers:2人", title(a));

        // the store's four plates make two rows of two
        ViewGroup plates = (ViewGroup) a.findViewById(R.id.layoutPlate1);
        assertEquals(2, plates.getChildCount());
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.layoutPlate2)).getChildCount());
        // the white plate: 3 become 5
        plates.getChildAt(0).performClick();
        ((EditText) dialog().findViewById(R.id.editText1)).setText("5");
        ok();
        // The plate label shows its price and count on two lines.
        assertEquals("30\r\n5", ((TextView) plates.getChildAt(0)).getText().toString());
        // The plates rise to 5 x 30 + 50 = 200. The fee becomes 10% of 400 = 40, and the charge is
        // 200 + 200 + 40 = 440.
        assertEquals("200", text(a, R.id.txtPlateSubTotal));
        assertEquals("40", text(a, R.id.txtServiceFee));
        assertEquals("440", text(a, R.id.txtChargeAmount));

        // Tapping the action-bar title opens the customer-count picker.
        a.getSupportActionBar().getCustomView().performClick();
        ((NumberPicker) dialog().findViewById(R.id.pickerQuantity)).setValue(4);
        ok();
        assertEquals("Customers:4人", title(a));

        // the united ID takes exactly 8 digits; empty clears it
        shadowOf(a).clickMenuItem(PaymentActivity.MENU_UNITED_ID);
        EditText unitedID = (EditText) dialog().findViewById(R.id.editText1);
        unitedID.setText("1234");
        ok();
        // Four digits are refused. The dialog stays open and UnitedID is not set.
        assertTrue(dialog().isShowing());
        assertEquals("", a.newResult.UnitedID);
        unitedID.setText("12345678");
        ok();
        assertFalse(dialog().isShowing());
        assertEquals("12345678", a.newResult.UnitedID);
        shadowOf(a).clickMenuItem(PaymentActivity.MENU_UNITED_ID);
        ok();
        assertEquals("", a.newResult.UnitedID);
    }

    @Test
    public void aBillThatFailsToLoadLeavesItsButtonsHarmless() {
        // A seat ID the server does not know makes the bill load fail, which shows as a toast.
        Seat free = seat();
        free.setID("no such seat");
        final PaymentActivity a = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(app, PaymentActivity.class).putExtra("RoomResult", free)).setup().get();
        PosTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        a.findViewById(R.id.btnMember).performClick();
        a.findViewById(R.id.btnDiscount).performClick();
        a.findViewById(R.id.btnCoupon).performClick();
        a.getSupportActionBar().getCustomView().performClick();
        shadowOf(a).clickMenuItem(PaymentActivity.MENU_UNITED_ID);
        // None of the clicks on the failed bill starts another screen.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void payingNeedsWifiThenSendsTheBillAndCloses() {
        PaymentActivity a = openBill();
        wifi(false);
        // With Wi-Fi off, sending only shows the open-Wi-Fi dialog, and the screen stays open.
        shadowOf(a).clickMenuItem(PaymentActivity.MENU_SEND_ID);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.open_wifi_title),
                shadowOf(dialog()).getTitle().toString());
        assertFalse(a.isFinishing());

        wifi(true);
        shadowOf(a).clickMenuItem(PaymentActivity.MENU_SEND_ID);
        PosTestSupport.waitFor(a::isFinishing);
        assertEquals(app.getString(R.string.bill_updated), ShadowToast.getTextOfLatestToast());
        // Exactly one bill reaches the server, with the full charge of 374.
        assertEquals(1, server.paidBills().size());
        JsonObject paid = server.paidBills().get(0);
        assertEquals("B20240001", paid.get("BillNo").getAsString());
        assertEquals("Alice", paid.get("OperatorName").getAsString());
        assertEquals(374f, paid.get("ChargeAmount").getAsFloat(), 0.01f);
    }

    @Test
    public void aPickedMemberGetsTheVipDiscountAndPickingAgainRemovesIt() {
        PaymentActivity a = openBill();
        MemberActivity m = open(a, R.id.btnMember, MemberActivity.class);
        ListView members = searchMembers(m, "V000", 3);
        shadowOf(members).performItemClick(0);
        returnTo(a, m);
        assertEquals("Member:Chen Mei", text(a, R.id.btnMember));
        // plates 140 + dishes 200, 10% off
        assertEquals("34", text(a, R.id.txtVIPDiscountAmountBest));
        assertEquals("340", text(a, R.id.txtChargeAmount));

        // A second tap while a member is set clears the member instead of opening the picker,
        // which restores the charge of 374.
        a.findViewById(R.id.btnMember).performClick();
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertEquals("Member", text(a, R.id.btnMember));
        assertEquals("0", text(a, R.id.txtVIPDiscountAmountBest));
        assertEquals("374", text(a, R.id.txtChargeAmount));
    }

    @Test
    public void onlyAMemberWithStatusBAndNotExpiredCanBePicked() {
        MemberActivity m = Robolectric.buildActivity(MemberActivity.class).setup().get();
        ListView members = searchMembers(m, "V000", 3);
        // The rows at positions 1 and 2 are refused with a toast, and the picker does not finish.
        shadowOf(members).performItemClick(1);
        assertEquals("The membership expired on 2020/12/31", ShadowToast.getTextOfLatestToast());
        shadowOf(members).performItemClick(2);
        assertEquals("The membership status Suspended cannot be used", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());

        // A search with no matches leaves the list empty and shows the not-found toast.
        searchMembers(m, "nobody", 0);
        assertEquals(app.getString(R.string.member_not_found), ShadowToast.getTextOfLatestToast());
        // a full name, space and all
        searchMembers(m, "Chen Mei", 1);
    }

    @Test
    public void discountAndCouponsAreAddedToTheBillAndALongPressRemovesOne() {
        PaymentActivity a = openBill();
        DiscountActivity d = open(a, R.id.btnDiscount, DiscountActivity.class);
        // a limit of 1: picked at once
        shadowOf(list(d, R.id.listViewDiscount)).performItemClick(0);
        returnTo(a, d);
        // The discount at position 0 takes 10% off 340, which is 34, bringing the charge to 340.
        assertEquals("34", text(a, R.id.txtDiscountAmountBest));
        assertEquals("340", text(a, R.id.txtChargeAmount));

        // two coupons of 100
        d = open(a, R.id.btnCoupon, DiscountActivity.class);
        shadowOf(list(d, R.id.listViewDiscount)).performItemClick(0);
        ((NumberPicker) dialog().findViewById(R.id.pickerQuantity)).setValue(2);
        ok();
        returnTo(a, d);
        assertEquals("200", text(a, R.id.txtCouponAmount));
        // The total discount is 34 + 200 = 234, so the charge is 374 - 234 = 140.
        assertEquals("234", text(a, R.id.txtTotalDiscount));
        assertEquals("140", text(a, R.id.txtChargeAmount));

        ListView billDiscounts = (ListView) a.findViewById(R.id.listViewBillDiscount);
        assertEquals(2, billDiscounts.getAdapter().getCount());
        // A long press on row 1, the coupon row, asks for confirmation before removing it. The
        // charge then goes back to 340.
        billDiscounts.getOnItemLongClickListener().onItemLongClick(billDiscounts, null, 1, 1);
        ok();
        assertEquals(1, billDiscounts.getAdapter().getCount());
        assertEquals("0", text(a, R.id.txtCouponAmount));
        assertEquals("340", text(a, R.id.txtChargeAmount));
    }

    private List<String> discountCodes(boolean vip, int type) {
        // HasVIP and Type select which discounts the list shows.
        Intent intent = new Intent(app, DiscountActivity.class).putExtra("HasVIP", vip).putExtra("Type", type);
        DiscountActivity d = Robolectric.buildActivity(DiscountActivity.class, intent).setup().get();
        ListView list = list(d, R.id.listViewDiscount);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            codes.add(((Discount) list.getAdapter().getItem(i)).getCode());
        return codes;
    }

    @Test
    public void discountListsKeepTheirTypeAndWithAMemberOnlyCompatibleOnes() {
        // Type 1 lists two discounts, and with a member only D90 remains. Type 2 lists the
        // coupons.
        assertEquals(Arrays.asList("D90", "STAFF"), discountCodes(false, 1));
        assertEquals(Arrays.asList("D90"), discountCodes(true, 1));
        assertEquals(Arrays.asList("C100", "GIFT50"), discountCodes(false, 2));

        // a discount that can't go with a member bars picking one
        PaymentActivity a = openBill();
        DiscountActivity d = open(a, R.id.btnDiscount, DiscountActivity.class);
        // Position 1 is STAFF. Once it is on the bill, tapping Member shows the not-compatible
        // toast and opens nothing.
        shadowOf(list(d, R.id.listViewDiscount)).performItemClick(1);
        returnTo(a, d);
        a.findViewById(R.id.btnMember).performClick();
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertEquals(app.getString(R.string.not_compatible_with_vip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void indexedDiscountListHasASectionPerDiscountTypeAndATapReturnsTheDiscount() {
        DiscountIndexedActivity d = Robolectric.buildActivity(DiscountIndexedActivity.class).setup().get();
        ListView rows = list(d, R.id.listViewDiscount);
        DiscountIndexAdapter adapter = (DiscountIndexAdapter) rows.getAdapter();
        assertEquals(4, adapter.getCount());
        List<String> sections = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView section = (TextView) adapter.getView(i, null, rows).findViewById(R.id.sectionTextView);
            // A section header is visible only on the first row of each type. Rows without one are
            // recorded as blank.
            sections.add(section.getVisibility() == View.VISIBLE ? section.getText().toString() : "");
        }
        assertEquals(Arrays.asList("折扣", "", "折價", "禮券"), sections);

        // Row 2 is C100. Choosing quantity 3 returns both the discount and the quantity as the
        // result.
        shadowOf(rows).performItemClick(2);
        ((NumberPicker) dialog().findViewById(R.id.pickerQuantity)).setValue(3);
        ok();
        assertTrue(d.isFinishing());
        Intent result = shadowOf(d).getResultIntent();
        assertEquals("C100", ((Discount) result.getParcelableExtra("DiscountResult")).getCode());
        assertEquals(3L, result.getLongExtra("DiscountQuantity", 0));
    }

    @Test
    public void billDetailsShowSubItemsUnderTheirParentAndMarkOnTheHouse() {
        PaymentActivity a = openBill();
        a.findViewById(R.id.btnOnSale).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        BillDetails2Activity b = Robolectric.buildActivity(BillDetails2Activity.class, intent).setup().get();
        assertEquals("Room(1-1)", title(b));
        ListView rows = list(b, R.id.listViewBillDetails2);
        BillDetails2BaseAdapter details2 = (BillDetails2BaseAdapter) rows.getAdapter();
        assertEquals(3, details2.getCount());
        // View type 1 marks the soup as a sub-item of the set. The tea's name carries the
        // on-the-house suffix.
        assertEquals(Arrays.asList(0, 1, 0), Arrays.asList(details2.getItemViewType(0),
                details2.getItemViewType(1), details2.getItemViewType(2)));
        assertEquals("Miso soup", text(details2.getView(1, null, rows), R.id.txtBrandName));
        assertEquals("Green tea(招)", text(details2.getView(2, null, rows), R.id.txtBrandName));
        // With a Spinner as the parent, the adapter returns a plain TextView rather than a row
        // layout.
        assertTrue(details2.getView(0, null, new Spinner(b)) instanceof TextView);

        intent = new Intent(app, BillDetailActivity.class).putExtra("RoomResult", seat());
        BillDetailActivity d = Robolectric.buildActivity(BillDetailActivity.class, intent).setup().get();
        rows = list(d, R.id.listViewBillDetail);
        BillDetailBaseAdapter details = (BillDetailBaseAdapter) rows.getAdapter();
        assertEquals(3, details.getCount());
        assertEquals(1, details.getItemViewType(1));
        View tea = details.getView(2, null, rows);
        assertEquals("Green tea(招)", text(tea, R.id.txtBrandName));
        // The formatter uses the JVM's default time zone, so the expected text follows the machine
        // running the test.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ORDERED)),
                text(tea, R.id.txtCreateDateTime));
        assertTrue(details.getView(0, null, new Spinner(d)) instanceof TextView);
    }
}
