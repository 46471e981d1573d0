/*
 * Checks two background paths. After a boot broadcast, the app opens UpdateActivity, starts
 * AsyncServerService and sets two repeating alarms. The bridge receivers those alarms wake start
 * LackMenuService and NotificationService, but only while ScreenReceiver.wasScreenOn is true.
 * LackMenuService, bound by MainActivity and started against the PosServer, writes row M0003 to
 * the lack-menu table and into LackMenuHelper.LackMenus.
 */
package com.peldefen.hisushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.peldefen.broadcastreceivers.ScreenReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pos.PosServer;

/**
 * The boot receiver, its alarms and the bridge receivers they wake, and LackMenuService's result
 * handed to the screen registered with it.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PosServer server;

    @After
    public void tearDown() {
        // wasScreenOn is static and the first test sets it false, so it is put back for later
        // tests; server is set only by the second test.
        ScreenReceiver.wasScreenOn = true;
        if (server != null)
            server.stop();
    }

    private static String startedService(Application app) {
        // getNextStartedService takes the intent off the queue, so each call reads the next start,
        // and null means none is left.
        Intent started = shadowOf(app).getNextStartedService();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void bootSetsTheAlarmsAndOpensTheStartScreen() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast only queues the boot receiver; idling the main looper runs it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(UpdateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(AsyncServerService.class.getName(), startedService(app));
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        // each alarm, once a minute, wakes a bridge that starts its service
        Set<String> services = new HashSet<>();
        // Sending an alarm's PendingIntent and idling the looper runs its bridge receiver; the
        // names go into a set so the check does not depend on which alarm comes first.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            assertEquals(60 * 1000, alarm.getIntervalMs());
            alarm.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            services.add(startedService(app));
        }
        assertEquals(new HashSet<>(List.of(LackMenuService.class.getName(), NotificationService.class.getName())), services);

        // with the screen off the bridges start nothing
        ScreenReceiver.wasScreenOn = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms)
            alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Each start from the loop above was already read, so null here means the screen-off sends
        // started nothing.
        assertNull(startedService(app));
    }

    @Test
    public void lackMenusReachTheRegisteredMenuScreenAndTheTable() throws Exception {
        server = PosTestSupport.startServer();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connectivity manager reports a connected Wi-Fi network before the service runs.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MenuDatabaseTest.installShippedMenu(app);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        LackMenuService service = Robolectric.buildService(LackMenuService.class).create().get();
        // Registered for the component, so the menu's bind gets this instance's binder and its
        // registration reaches the service started below.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LackMenuService.class), service.onBind(null));
        Robolectric.buildActivity(MainActivity.class).setup(); // binds the service and registers

        // Start id 1; the result lands later, so the table is polled until its one row appears.
        service.onStartCommand(new Intent(app, LackMenuService.class), 0, 1);
        LackMenusDataSource table = new LackMenusDataSource(app);
        table.open();
        PosTestSupport.waitFor(() -> table.getAllLackMenus().size() == 1);
        LackMenu row = table.getAllLackMenus().get(0);
        table.close();
        assertEquals("M0003", row.getID());
        assertEquals("1", row.getUnorderableTypeID());
        // The same row reaches LackMenuHelper.LackMenus, the list handed to the registered screen.
        assertEquals("M0003", LackMenuHelper.LackMenus.get(0).getID());
    }
}
