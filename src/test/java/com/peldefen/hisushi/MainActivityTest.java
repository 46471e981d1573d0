/*
 * Runs MainActivity on a 1280x800 screen with the shipped menu.db installed and a PosServer
 * running. It covers tab, list and pager sync, the order button and its quantity dialog, the
 * flavour and combo editors, sold-out marking, the server-address dialog and the version check.
 * setUp resets shared static state so each test builds from a fresh copy, stubs media and Wi-Fi,
 * and registers binders for the two services the activity binds. Tests click, then idle the main
 * looper so posted work runs before asserting. Work that depends on the server is awaited with
 * PosTestSupport.waitFor.
 */
package com.peldefen.hisushi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.graphics.drawable.BitmapDrawable;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;


import info.hoang8f.android.segmented.SegmentedGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.List;

import pos.PosServer;

/**
 * The picture menu over the shipped menu.db, with the POS stand-in serving its pictures and
 * services, on a tablet-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class MainActivityTest {
    private Application app;
    private PosServer server;
    private LackMenuService lackMenuService;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = PosTestSupport.startServer();
        MenuDatabaseTest.installShippedMenu(app);
        // Renew runs after the copy, as in MenuDatabaseTest, so the menu the activity builds comes
        // from this database.
        Helper.Renew();
        // LackMenus is a static list that outlives a test, so it is emptied to keep an earlier
        // sold-out mark off the menu.
        LackMenuHelper.LackMenus = Collections.emptyList();
        // Robolectric's MediaPlayer needs media info for every data source; this supplies empty
        // info for any source, so playback calls do not fail.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Code querying ConnectivityManager sees a connected Wi-Fi network.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // onResume binds LackMenuService: hand it the service's own binder
        lackMenuService = Robolectric.setupService(LackMenuService.class);
        // With this mapping, Robolectric's bindService delivers this binder to the connection for
        // a matching Intent.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, LackMenuService.class),
                new ComponentName(app, LackMenuService.class), lackMenuService.onBind(null));
        // and AsyncServerService, not listening here: the messages' tests are elsewhere
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AsyncServerService.class),
                new ComponentName(app, AsyncServerService.class),
                Robolectric.buildService(AsyncServerService.class).get().onBind(null));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work that setup posted to the main looper, so the first page and the list are
        // filled before any assertion.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The intent as the system hands it to the started screen: through a Parcel. */
    static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        // Writing and reading back builds new extra objects, as a real hand-off between screens
        // does.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Meal's class loader lets getParcelableExtra rebuild the Meal sent to the editors.
        result.setExtrasClassLoader(Meal.class.getClassLoader());
        return result;
    }

    @Test
    public void tabsListAndPagerStayInStep() {
        MainActivity activity = start();
        SegmentedGroup tabs = (SegmentedGroup) activity.findViewById(R.id.segmented1);
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expList);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);

        // The two restaurants in menu.db give two tabs, and the first restaurant has four
        // categories.
        assertEquals(2, tabs.getChildCount());
        assertEquals("Sushi Bar", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertEquals("Kitchen", ((RadioButton) tabs.getChildAt(1)).getText().toString());
        assertEquals(4, list.getExpandableListAdapter().getGroupCount());
        // Page 0 is the first nigiri, titled by brand number and name, with price $40.0.
        assertEquals("A101 Salmon Nigiri", text(activity, R.id.dishName));
        assertEquals("$40.0", text(activity, R.id.dishPrice));

        // the picture comes from the stand-in's Images/Menus (320x240), and a tap on it shows the
        // detail panel
        ImageView picture = null;
        // The pager may hold neighbouring pages as well, so the page in view is the child whose
        // left edge equals the scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX())
                picture = (ImageView) pager.getChildAt(i);
        }
        final ImageView shown = picture;
        // The picture loads from the server asynchronously, so the wait lasts until the drawable
        // is a bitmap of the served 320-pixel width.
        PosTestSupport.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 320);
        picture.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dish_detail).getVisibility());
        assertTrue(text(activity, R.id.dish_detail_text).startsWith("Salmon Nigiri"));

        // a tap on "Sushi Set" in the list turns the pager to it
        list.expandGroup(3);
        // Group 3 is Sets; it must be expanded and laid out before its child has a flat position
        // and a view.
        shadowOf(getMainLooper()).idle();
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 0));
        // The flat index of child 0 in group 3, less the first visible position, gives the child
        // view to click.
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, 0);
        // Sushi Set is page 7, because the four nigiri, two gunkan and one hand roll fill pages 0
        // to 6.
        assertEquals(7, pager.getCurrentItem());
        assertEquals("S901 Sushi Set", text(activity, R.id.dishName));

        // paging on to the first item of the other restaurant switches the tab and the list
        pager.setCurrentItem(8);
        shadowOf(getMainLooper()).idle();
        assertEquals("D401 Tonkotsu Ramen", text(activity, R.id.dishName));
        assertTrue(((RadioButton) tabs.getChildAt(1)).isChecked());
        // Kitchen has three categories, and its first group opens along with the item.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertTrue(list.isGroupExpanded(0));

        // and the first tab brings back its first item
        tabs.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        // Clicking a tab moves the pager to that restaurant's first item; for Sushi Bar this is
        // page 0.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(4, list.getExpandableListAdapter().getGroupCount());
        assertEquals("A101 Salmon Nigiri", text(activity, R.id.dishName));
    }

    @Test
    public void theOrderButtonAddsToTheOrderCacheByTapAndByQuantity() {
        MainActivity activity = start();
        View order = activity.findViewById(R.id.button_order);

        // Each tap adds one of the current item, and the count shows in the number badge.
        order.performClick();
        order.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_number).getVisibility());
        assertEquals("2", text(activity, R.id.text_number));

        // A long press opens a quantity dialog, and the 3 entered is added to the 2 already taken,
        // giving 5.
        order.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editText1)).setText("3");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("5", text(activity, R.id.text_number));

        OrdersDataSource orders = new OrdersDataSource(activity);
        orders.open();
        List<Order> lines = orders.getAllOrders();
        orders.close();
        // Taps and dialog land in a single line for M0001 with quantity 5, not one line per tap.
        assertEquals(1, lines.size());
        assertEquals("M0001", lines.get(0).getMenuID());
        assertEquals(Long.valueOf(5), lines.get(0).getQuantity());
    }

    @Test
    public void theFlavourAndComboEditorsOpenWithTheItem() {
        MainActivity activity = start();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);

        // Page 8, Tonkotsu Ramen, has seasonings, so the flavour button is shown.
        pager.setCurrentItem(8);
        shadowOf(getMainLooper()).idle();
        View flavor = activity.findViewById(R.id.button_flavor);
        assertEquals(View.VISIBLE, flavor.getVisibility());
        flavor.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MealEditorSingleActivity.class.getName(), sent.getComponent().getClassName());
        // The started Intent is parcelled first, so the Meal extra arrives as it would through the
        // system.
        MealEditorSingleActivity single = Robolectric.buildActivity(MealEditorSingleActivity.class, parcelled(sent))
                .setup().get();
        assertEquals("Tonkotsu Ramen", ((TextView) single.findViewById(R.id.lblBrandName)).getText().toString());
        ListView flavours = (ListView) single.findViewById(R.id.listView);
        assertEquals(View.VISIBLE, flavours.getVisibility());
        assertEquals(4, flavours.getAdapter().getCount());

        // Page 7 is the Sushi Set combo, so the order button opens the combo editor instead of
        // adding to the cache.
        pager.setCurrentItem(7);
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.button_order).performClick();
        sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MealEditorComboActivity.class.getName(), sent.getComponent().getClassName());
        MealEditorComboActivity combo = Robolectric.buildActivity(MealEditorComboActivity.class, parcelled(sent))
                .setup().get();
        assertEquals("Sushi Set", ((TextView) combo.findViewById(R.id.lblBrandName)).getText().toString());
    }

    @Test
    public void aLackEntryFromTheServerMarksTheItemSoldOut() {
        MainActivity activity = start();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);

        // the stand-in lacks M0003, the sweet shrimp; the service hands its answer to the menu
        lackMenuService.onStartCommand(new Intent(), 0, 1);
        PosTestSupport.waitFor(() -> LackMenuHelper.LackMenus.size() == 1);

        // Page 2 is the third nigiri, the one the server reports as lacking.
        pager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals("A103 Sweet Shrimp Nigiri", text(activity, R.id.dishName));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sale_out_view).getVisibility());
        // A sold-out item also hides the order button, so it cannot be ordered from this page.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.button_order).getVisibility());

        // Paging to an item that is not lacking hides the mark again, so the mark is set per page.
        pager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.sale_out_view).getVisibility());
    }

    @Test
    public void theServerAddressDialogSavesAndAppliesTheAddress() {
        MainActivity activity = start();
        String address = "127.0.0.1:" + server.port();
        // Pointing the app at an unused address first proves that the dialog, not setUp, applies
        // the real one.
        Constants.UpdateServerIP("127.0.0.2:1");

        activity.findViewById(R.id.btnServerSetup).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editText1)).setText(address);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        // The entry is saved in the default preferences and used to rebuild the derived URLs; two
        // of them are checked here.
        assertEquals(address, PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.KEY_SERVER_IP, ""));
        assertEquals("http://" + address + "/Mobile/POSService.svc/GetLackMenus", Constants.URL_GET_LACK_MENUS);
        assertEquals("http://" + address + "/Mobile/Images/Menus/", Constants.URL_MENUS_IMAGES);

        // an empty address changes nothing
        activity.findViewById(R.id.btnServerSetup).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editText1)).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // An empty entry is refused with a toast and leaves WEB_SERVER_IP at the address saved
        // just before.
        assertEquals(activity.getString(R.string.input_server_ip), ShadowToast.getTextOfLatestToast());
        assertEquals(address, Constants.WEB_SERVER_IP);
    }

    @Test
    public void theVersionCheckOffersTheStandInsNewerBuildForInstall() {
        MainActivity activity = start();

        activity.findViewById(R.id.btnCheckVersion).performClick();
        // The version request goes to the server asynchronously, so the test waits for the dialog
        // to appear.
        PosTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.version_have_update),
                shadowOf(dialog).getMessage().toString());

        // Confirming downloads the package into the app's files directory. It then starts a view
        // Intent with the package MIME type, which hands the file to the installer.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals(activity.getFilesDir(), apk.getParentFile());
        // A non-empty file shows the download finished before the install Intent was started.
        assertTrue(apk.length() > 0);
    }
}
