/*
 * Runs each local table's list screen and editor through the TableScreen helper and checks the
 * result through the table's data source. Each test opens the data source and counts its rows as
 * n. It then adds a row, edits it and deletes it at list position n, so list positions must follow
 * the data source's order. The last test skips the list screens and drives OrderEditorActivity
 * alone, with its intents passed through a Parcel in both directions.
 */
package com.peldefen.hisushi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.peldefen.utilities.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Each local table's list screen and editor: a row is added (btnAdd), edited (a tap) and deleted
 * (a long press and the confirm) through the screens, and the table is read back through its data
 * source after each step. The shipped menu.db is in place, as after UpdateActivity; new rows come
 * last, after any the table already holds.
 */
@RunWith(RobolectricTestRunner.class)
public class TablesScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each test starts from the shipped menu.db.
     */
    @Before
    public void installShippedMenu() throws Exception {
        MenuDatabaseTest.installShippedMenu(app);
    }

    /** The last row, after checking the table holds the given number of rows. */
    private static <T> T last(List<T> rows, int size) {
        assertEquals(size, rows.size());
        return rows.get(size - 1);
    }

    @Test
    public void restaurants() {
        RestaurantsDataSource table = new RestaurantsDataSource(app);
        table.open();
        // The data source stays open for the whole test and getAll is called again after each
        // step, so every assertion sees the latest write.
        int n = table.getAllRestaurants().size();
        TableScreen screen = new TableScreen(RestaurantActivity.class, RestaurantEditorActivity.class, R.id.listViewRestaurant);

        // add also asserts that the list grew by one, so both the screen and the table are
        // checked.
        screen.add(R.id.txtRestaurantID, "R9", R.id.txtRestaurantName, "Harbour");
        assertEquals("Harbour", last(table.getAllRestaurants(), n + 1).getRestaurantName());
        // The edit types only the name; the ID check after it shows the editor keeps fields it was
        // not given.
        screen.edit(n, R.id.txtRestaurantName, "Harbour II");
        assertEquals("Harbour II", last(table.getAllRestaurants(), n + 1).getRestaurantName());
        assertEquals("R9", last(table.getAllRestaurants(), n + 1).getRestaurantID());
        screen.delete(n);
        assertEquals(n, table.getAllRestaurants().size());
    }

    @Test
    public void configurations() {
        ConfigurationsDataSource table = new ConfigurationsDataSource(app);
        table.open();
        int n = table.getAllConfigurations().size();
        TableScreen screen = new TableScreen(ConfigurationActivity.class, ConfigurationEditorActivity.class, R.id.listViewConfiguration);

        screen.add(R.id.txtName, "Printer", R.id.txtValue, "on");
        assertEquals("Printer", last(table.getAllConfigurations(), n + 1).getName());
        screen.edit(n, R.id.txtValue, "off");
        assertEquals("off", last(table.getAllConfigurations(), n + 1).getValue());
        screen.delete(n);
        assertEquals(n, table.getAllConfigurations().size());
    }

    @Test
    public void menuDisplays() {
        MenuDisplaysDataSource table = new MenuDisplaysDataSource(app);
        table.open();
        int n = table.getAllMenuDisplays().size();
        TableScreen screen = new TableScreen(MenuDisplayActivity.class, MenuDisplayEditorActivity.class, R.id.listViewMenuDisplay);

        screen.add(R.id.txtBrandNo, "S100", R.id.txtDisplayKindID, "2");
        assertEquals("S100", last(table.getAllMenuDisplays(), n + 1).getBrandNo());
        // DisplayKindID comes back as the string typed, not as a number.
        screen.edit(n, R.id.txtDisplayKindID, "3");
        assertEquals("3", last(table.getAllMenuDisplays(), n + 1).getDisplayKindID());
        screen.delete(n);
        assertEquals(n, table.getAllMenuDisplays().size());
    }

    @Test
    public void stationControlRooms() {
        StationControlRoomsDataSource table = new StationControlRoomsDataSource(app);
        table.open();
        int n = table.getAllStationControlRooms().size();
        TableScreen screen = new TableScreen(StationControlRoomActivity.class, StationControlRoomEditorActivity.class, R.id.listViewStationControlRoom);

        screen.add(R.id.txtRoomNo, "A01", R.id.txtStationID, "K1");
        assertEquals("A01", last(table.getAllStationControlRooms(), n + 1).getRoomNo());
        screen.edit(n, R.id.txtStationID, "K2");
        assertEquals("K2", last(table.getAllStationControlRooms(), n + 1).getStationID());
        screen.delete(n);
        assertEquals(n, table.getAllStationControlRooms().size());
    }

    @Test
    public void stationShowRooms() {
        StationShowRoomsDataSource table = new StationShowRoomsDataSource(app);
        table.open();
        int n = table.getAllStationShowRooms().size();
        TableScreen screen = new TableScreen(StationShowRoomActivity.class, StationShowRoomEditorActivity.class, R.id.listViewStationShowRoom);

        screen.add(R.id.txtRoomNo, "B02", R.id.txtFloorID, "1");
        assertEquals("B02", last(table.getAllStationShowRooms(), n + 1).getRoomNo());
        screen.edit(n, R.id.txtFloorID, "2");
        assertEquals("2", last(table.getAllStationShowRooms(), n + 1).getFloorID());
        screen.delete(n);
        assertEquals(n, table.getAllStationShowRooms().size());
    }

    @Test
    public void mealSeasonings() {
        MealSeasoningsDataSource table = new MealSeasoningsDataSource(app);
        table.open();
        int n = table.getAllMealSeasonings().size();
        TableScreen screen = new TableScreen(MealSeasoningActivity.class, MealSeasoningEditorActivity.class, R.id.listViewMealSeasoning);

        // The SeasoningID typed as "5" comes back as a Long, so the editor parses the text. The
        // edit then sets FlavorID, a field the add left untouched, and the name survives.
        screen.add(R.id.txtSeasoningID, "5", R.id.txtSeasoningName, "Wasabi");
        assertEquals(Long.valueOf(5), last(table.getAllMealSeasonings(), n + 1).getSeasoningID());
        screen.edit(n, R.id.txtFlavorID, "8");
        assertEquals(Long.valueOf(8), last(table.getAllMealSeasonings(), n + 1).getFlavorID());
        assertEquals("Wasabi", last(table.getAllMealSeasonings(), n + 1).getSeasoningName());
        screen.delete(n);
        assertEquals(n, table.getAllMealSeasonings().size());
    }

    @Test
    public void menuSeasonings() {
        MenuSeasoningsDataSource table = new MenuSeasoningsDataSource(app);
        table.open();
        int n = table.getAllMenuSeasonings().size();
        TableScreen screen = new TableScreen(MenuSeasoningActivity.class, MenuSeasoningEditorActivity.class, R.id.listViewMenuSeasoning);

        // An empty SeasoningID is refused rather than stored, and no row is added.
        screen.refuses(R.id.txtBrandNo, "S200", R.id.txtSeasoningID, "");
        screen.add(R.id.txtBrandNo, "S200", R.id.txtSeasoningID, "5");
        assertEquals("S200", last(table.getAllMenuSeasonings(), n + 1).getBrandNo());
        screen.edit(n, R.id.txtSeasoningID, "6");
        assertEquals(Long.valueOf(6), last(table.getAllMenuSeasonings(), n + 1).getSeasoningID());
        screen.delete(n);
        assertEquals(n, table.getAllMenuSeasonings().size());
    }

    @Test
    public void menuFlavors() {
        MenuFlavorsDataSource table = new MenuFlavorsDataSource(app);
        table.open();
        int n = table.getAllMenuFlavors().size();
        TableScreen screen = new TableScreen(MenuFlavorActivity.class, MenuFlavorEditorActivity.class, R.id.listViewMenuFlavor);

        screen.add(R.id.txtBrandNo, "S300", R.id.txtName, "Spicy", R.id.txtSeqNo, "2");
        assertEquals("Spicy", last(table.getAllMenuFlavors(), n + 1).getName());
        screen.edit(n, R.id.txtSeqNo, "4");
        assertEquals(Long.valueOf(4), last(table.getAllMenuFlavors(), n + 1).getSeqNo());
        screen.delete(n);
        assertEquals(n, table.getAllMenuFlavors().size());
    }

    @Test
    public void mealQuitKinds() {
        MealQuitKindsDataSource table = new MealQuitKindsDataSource(app);
        table.open();
        int n = table.getAllMealQuitKinds().size();
        TableScreen screen = new TableScreen(MealQuitKindActivity.class, MealQuitKindEditorActivity.class, R.id.listViewMealQuitKind);

        screen.add(R.id.txtQuitKindID, "Q1", R.id.txtQuitKindName, "Too slow");
        assertEquals("Q1", last(table.getAllMealQuitKinds(), n + 1).getQuitKindID());
        screen.edit(n, R.id.txtQuitKindName, "Wrong dish");
        assertEquals("Wrong dish", last(table.getAllMealQuitKinds(), n + 1).getQuitKindName());
        screen.delete(n);
        assertEquals(n, table.getAllMealQuitKinds().size());
    }

    @Test
    public void plates() {
        PlatesDataSource table = new PlatesDataSource(app);
        table.open();
        int n = table.getAllPlates().size();
        TableScreen screen = new TableScreen(PlateActivity.class, PlateEditorActivity.class, R.id.listViewPlate);

        // A comma decimal "3,5" is refused as not a number. The next line shows an emptied txt_id
        // is refused too, while the add below, which leaves txt_id as the editor opened it, goes
        // through.
        screen.refuses(R.id.txtName, "Gold", R.id.txtPrice, "3,5");
        screen.refuses(R.id.txt_id, "", R.id.txtName, "Gold", R.id.txtPrice, "3.5");
        screen.add(R.id.txtName, "Gold", R.id.txtPrice, "3.5");
        // A zero delta needs the price back as exactly the float 3.5, which binary floating point
        // holds exactly.
        assertEquals(3.5f, last(table.getAllPlates(), n + 1).getPrice(), 0f);
        screen.edit(n, R.id.txtName, "Red");
        assertEquals("Red", last(table.getAllPlates(), n + 1).getName());
        screen.delete(n);
        assertEquals(n, table.getAllPlates().size());
    }

    @Test
    public void paymentTypes() {
        PaymentTypesDataSource table = new PaymentTypesDataSource(app);
        table.open();
        int n = table.getAllPaymentTypes().size();
        TableScreen screen = new TableScreen(PaymentTypeActivity.class, PaymentTypeEditorActivity.class, R.id.listViewPaymentType);

        screen.add(R.id.txtID, "P9", R.id.txtName, "Voucher");
        assertEquals("Voucher", last(table.getAllPaymentTypes(), n + 1).getName());
        screen.edit(n, R.id.txtName, "Gift card");
        assertEquals("Gift card", last(table.getAllPaymentTypes(), n + 1).getName());
        assertEquals("P9", last(table.getAllPaymentTypes(), n + 1).getID());
        screen.delete(n);
        assertEquals(n, table.getAllPaymentTypes().size());
    }

    @Test
    public void discountQuotas() {
        DiscountQuotasDataSource table = new DiscountQuotasDataSource(app);
        table.open();
        int n = table.getAllDiscountQuotas().size();
        TableScreen screen = new TableScreen(DiscountQuotaActivity.class, DiscountQuotaEditorActivity.class, R.id.listViewDiscountQuota);

        screen.add(R.id.txtOperatorID, "W1", R.id.txtMaxItemDiscountRate, "0.9");
        // 0.9 has no exact binary form, so the zero delta passes only if the stored rate reads
        // back as the same float that 0.9f is.
        assertEquals(0.9f, last(table.getAllDiscountQuotas(), n + 1).getMaxItemDiscountRate(), 0f);
        // MaxBillDiscountMoney was never typed at add; the edit sets it to 50.
        screen.edit(n, R.id.txtMaxBillDiscountMoney, "50");
        assertEquals(50f, last(table.getAllDiscountQuotas(), n + 1).getMaxBillDiscountMoney(), 0f);
        screen.delete(n);
        assertEquals(n, table.getAllDiscountQuotas().size());
    }

    @Test
    public void billDetailFlavors() {
        BillDetailFlavorsDataSource table = new BillDetailFlavorsDataSource(app);
        table.open();
        int n = table.getAllBillDetailFlavors().size();
        TableScreen screen = new TableScreen(BillDetailFlavorActivity.class, BillDetailFlavorEditorActivity.class, R.id.listViewBillDetailFlavor);

        screen.add(R.id.txtBillDetailID, "D1", R.id.txtPrice, "1.5");
        assertEquals(1.5f, last(table.getAllBillDetailFlavors(), n + 1).getPrice(), 0f);
        // The text "true" typed into txtDeleted reads back as Boolean.TRUE.
        screen.edit(n, R.id.txtDeleted, "true");
        assertEquals(Boolean.TRUE, last(table.getAllBillDetailFlavors(), n + 1).getDeleted());
        screen.delete(n);
        assertEquals(n, table.getAllBillDetailFlavors().size());
    }

    @Test
    public void billDiscounts() {
        BillDiscountsDataSource table = new BillDiscountsDataSource(app);
        table.open();
        int n = table.getAllBillDiscounts().size();
        TableScreen screen = new TableScreen(BillDiscountActivity.class, BillDiscountEditorActivity.class, R.id.listViewBillDiscount);

        // The edit changes only the quantity, from 1 to 2; the rate and bill number typed at add
        // are kept.
        screen.add(R.id.txtBillNo, "B3", R.id.txtDiscountRate, "0.8", R.id.txtQuantity, "1");
        assertEquals(0.8f, last(table.getAllBillDiscounts(), n + 1).getDiscountRate(), 0f);
        screen.edit(n, R.id.txtQuantity, "2");
        assertEquals(Long.valueOf(2), last(table.getAllBillDiscounts(), n + 1).getQuantity());
        assertEquals("B3", last(table.getAllBillDiscounts(), n + 1).getBillNo());
        screen.delete(n);
        assertEquals(n, table.getAllBillDiscounts().size());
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

        // An empty quantity is refused, yet the add below never types a quantity and succeeds, so
        // the editor opens with a quantity it accepts.
        screen.refuses(R.id.txtBillNo, "B1", R.id.txtQuantity, "");
        // "true" in txtIsClosed becomes Boolean.TRUE, and 12.5, exact in binary, matches with a
        // zero delta.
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

        // "4.5" is refused for the quantity, so it must be a whole number. The later edit sets
        // QuitQuantity to 1 and leaves the quantity of 4 as added.
        screen.refuses(R.id.txtBillNo, "B2", R.id.txtQuantity, "4.5");
        screen.add(R.id.txtBillNo, "B2", R.id.txtBrandName, "Tuna", R.id.txtQuantity, "4");
        assertEquals("Tuna", last(table.getAllMealTakens(), n + 1).getBrandName());
        screen.edit(n, R.id.txtQuitQuantity, "1");
        assertEquals(Long.valueOf(1), last(table.getAllMealTakens(), n + 1).getQuitQuantity());
        assertEquals(Long.valueOf(4), last(table.getAllMealTakens(), n + 1).getQuantity());
        screen.delete(n);
        assertEquals(n, table.getAllMealTakens().size());
    }

    @Test
    public void theLoneOrderEditorHandsBackItsOrderThroughAParcel() throws Exception {
        // The Order at index 4 of the cached list is the one handed to the editor, together with
        // Position 4.
        OrderActivityTest.fillCart(app);
        Order tea = OrderActivityTest.cache(app).get(4);
        // parcelled passes the intent through a Parcel, so the editor reads an Order rebuilt from
        // its parcel form.
        OrderEditorActivity editor = Robolectric.buildActivity(OrderEditorActivity.class, MainActivityTest.parcelled(
                new Intent().putExtra("Key", tea).putExtra("Position", 4))).setup().get();
        editor.findViewById(R.id.btnOK).performClick();

        // The result is passed through a Parcel the same way. The date, the on-the-house flag and
        // the menu ID coming back from it show that the Order's parcel form carries them.
        Order back = MainActivityTest.parcelled(shadowOf(editor).getResultIntent()).getParcelableExtra("Key");
        assertEquals(Utility.FromDateString("2024-05-01 12:02:00"), back.getOrderDateTime());
        assertEquals(Boolean.TRUE, back.getIsOnTheHouse());
        assertEquals("M0014", back.getMenuID());
    }
}
