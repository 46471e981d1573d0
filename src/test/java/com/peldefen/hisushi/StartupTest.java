/*
 * Tests UpdateActivity, the start-up screen, against a local PosServer. serverAt starts the server
 * and sets Wi-Fi, the device ID and the saved address. serverMenu, which needs serverAt first,
 * makes the server offer a copy of the shipped menu with a chosen version. startUp runs
 * UpdateActivity until it opens the next screen and returns that intent, and localMenuVersion
 * reads the version the device ends up with. A test that skips serverAt runs with no server and no
 * Wi-Fi.
 */
package com.peldefen.hisushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldefen.net.Network;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import pos.PosServer;

/**
 * The start-up screen: the shipped menu, the menu database version asked of the server on its
 * network, the download of a newer one, and the device registration.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private PosServer server;

    @After
    public void stopServer() {
        if (server != null)
            server.stop();
    }

    /** Wi-Fi on, the device's ID, and the saved server address: host and the stand-in's port. */
    private void serverAt(String host) {
        server = PosServer.start(0);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "tablet-7");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(Constants.KEY_SERVER_IP, host + ":" + server.port()).commit();
    }

    /** Starts UpdateActivity and waits until it opens the next screen. */
    private Intent startUp() {
        // Only create runs before the URL override, so start and resume see the server's address.
        // With no server, nothing is overridden.
        ActivityController<UpdateActivity> controller = Robolectric.buildActivity(UpdateActivity.class).create();
        if (server != null) // UpdateServerIP put back the HQ host, which the stand-in serves
            Constants.URL_MENU_DB = "http://127.0.0.1:" + server.port() + "/hqsvc/download/%1$s/menu.db";
        Activity update = controller.start().resume().get();
        PosTestSupport.waitFor(() -> shadowOf(update).peekNextStartedActivity() != null);
        // UpdateActivity finishes itself when it hands over to the next screen.
        assertTrue(update.isFinishing());
        return shadowOf(update).getNextStartedActivity();
    }

    private String localMenuVersion() {
        // A fresh data source is opened and closed here, so the version comes from the database as
        // it stands after start-up.
        ConfigurationsDataSource config = new ConfigurationsDataSource(app);
        config.open();
        String version = config.getDatabaseVersion();
        config.close();
        return version;
    }

    /** The stand-in offers a copy of the shipped menu marked with the given version. */
    private void serverMenu(String version) throws Exception {
        // The asset is copied to a temporary file so that its DBVersion can be rewritten.
        File file = File.createTempFile("menu", ".db");
        file.deleteOnExit();
        try (InputStream in = app.getAssets().open("menu.db")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The version is written both inside the file and in the store data the server reports as
        // MenuDBVersion, so the number the app compares matches the one it finds after download.
        // For example, serverMenu("2") puts 2 in both places, and localMenuVersion then reads "2".
        db.execSQL("UPDATE StoreConfigurations SET SettingValue = ? WHERE SettingKey = ?", new Object[] { version, "DBVersion" });
        db.close();
        server.setMenuDb(file.toPath());
        server.store().addProperty("MenuDBVersion", version);
    }

    /**
     * No serverAt here, so there is no Wi-Fi and no server, and the shipped menu, version 1, is
     * installed.
     */
    @Test
    public void withoutWifiTheShippedMenuIsCopiedAndListed() {
        Intent next = startUp();

        assertTrue(ShadowToast.showedToast(app.getString(R.string.wifi_not_connected)));
        assertEquals(MenuItemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", localMenuVersion());
        // visible() attaches the window so the ListView lays out its children and getChildAt(0)
        // returns the first row.
        MenuItemActivity menu = Robolectric.buildActivity(MenuItemActivity.class, next).setup().visible().get();
        ListView list = (ListView) menu.findViewById(R.id.listview);
        // 16 shipped items; the one only another store sells is removed
        assertEquals(15, list.getAdapter().getCount());
        TextView section = (TextView) list.getChildAt(0).findViewById(R.id.sectionTextView);
        assertEquals("Nigiri", section.getText().toString());
        assertEquals("Salmon Nigiri", ((TextView) list.getChildAt(0).findViewById(R.id.brandName)).getText().toString());
    }

    /**
     * The offered version 2 is newer than the shipped 1, so the file is downloaded and replaces
     * the local copy.
     */
    @Test
    public void aNewerServerMenuIsDownloaded() throws Exception {
        serverAt(Network.getIPAddress(true));
        serverMenu("2");

        assertEquals(MenuItemActivity.class.getName(), startUp().getComponent().getClassName());
        assertEquals("2", localMenuVersion());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.menu_db_downloaded)));
    }

    @Test
    public void anEqualServerMenuIsNotDownloaded() {
        serverAt(Network.getIPAddress(true)); // the stand-in's menu is version 1, as the shipped one

        startUp();
        // The no-download message is formatted with the version both sides hold, here "1".
        assertTrue(ShadowToast.showedToast(app.getString(R.string.menu_db_no_download, "1")));
        assertFalse(ShadowToast.showedToast(app.getString(R.string.menu_db_downloaded)));
    }

    @Test
    public void aServerOnAnotherNetworkIsNotAskedForTheMenu() throws Exception {
        serverAt("127.0.0.1");
        serverMenu("2");

        startUp();
        assertEquals("1", localMenuVersion());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.not_in_server_network)));
    }

    @Test
    public void startRegistersTheDeviceWithTheServer() {
        serverAt(Network.getIPAddress(true));

        startUp();
        // Registration may land after startUp has returned, so the test polls the server's
        // recorded devices until one arrives.
        PosTestSupport.waitFor(() -> server.devices().size() == 1);
        JsonObject device = server.devices().get(0).getAsJsonObject();
        assertEquals("tablet-7", device.get("DeviceID").getAsString());
        // The record carries the ANDROID_ID set in serverAt, the WAITER role and the device's own
        // address.
        assertEquals("WAITER", device.get("RoleType").getAsString());
        assertEquals(Network.getIPAddress(true), device.get("IP").getAsString());
    }
}
