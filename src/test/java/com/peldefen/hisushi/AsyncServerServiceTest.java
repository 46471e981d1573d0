/*
 * Drives MainActivity and AsyncServerService together. setUp wires up the services the menu binds.
 * Each test then pushes a message code and text through the PosServer to the local TCP port and
 * waits for its effect on the menu: a notification, a toast, a started UpdateActivity or the menu
 * finishing. The order in setUp matters, because both service binders must be registered before
 * the activity is built, as the menu binds them while it starts.
 */
package com.peldefen.hisushi;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import pos.PosServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages the POS stand-in pushes over TCP reach the picture menu's MessageHandler through
 * AsyncServerService, which the menu binds when it resumes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class AsyncServerServiceTest {
    PosServer server;
    ServiceController<AsyncServerService> service;
    MainActivity menu;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = PosTestSupport.startServer();
        MenuDatabaseTest.installShippedMenu(app);
        Helper.Renew();
        LackMenuHelper.LackMenus = Collections.emptyList();
        // Robolectric's MediaPlayer shadow fails on a data source it has no media info for; this
        // provider answers for every source, so any MediaPlayer the app creates can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // the services the menu binds, as the system would hand them over
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, LackMenuService.class),
                new ComponentName(app, LackMenuService.class), Robolectric.setupService(LackMenuService.class).onBind(null));
        // The service is created before its binder is taken, and the same instance serves both the
        // menu's bind and the direct Deliver call in aBlankLineIsSkipped.
        service = Robolectric.buildService(AsyncServerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AsyncServerService.class),
                new ComponentName(app, AsyncServerService.class), service.get().onBind(null));
        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The service and the server are made anew in each setUp, so both are torn down after each
        // test.
        service.destroy();
        server.stop();
    }

    void push(int what, String text) throws Exception {
        server.push("127.0.0.1", Constants.TCP_SERVER_PORT, what, text);
    }

    @Test
    public void pushedNotificationOpensNotificationActivity() throws Exception {
        push(Constants.Message_NOTIFICATION_VALUE, "Table 1-2 asks for the bill");
        NotificationManager nm = (NotificationManager) menu.getSystemService(Context.NOTIFICATION_SERVICE);
        PosTestSupport.waitFor(() -> shadowOf(nm).size() == 1);

        android.app.Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Table 1-2 asks for the bill", shadowOf(shown).getContentText().toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void pushedTextIsShown() throws Exception {
        push(Constants.Message_OPEN_VALUE, "Kitchen closes at 22:00");
        PosTestSupport.waitFor(() -> "Kitchen closes at 22:00".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBlankLineIsSkipped() throws Exception {
        // An empty line handed straight to the service is dropped without stopping it: the push
        // after it still reaches the menu.
        service.get().Deliver("");
        push(Constants.Message_OPEN_VALUE, "Kitchen closes at 22:00");
        PosTestSupport.waitFor(() -> "Kitchen closes at 22:00".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void restartOpensUpdateActivityAndShutdownClosesTheMenu() throws Exception {
        push(Constants.Message_RESTART_VALUE, "");
        // peek leaves the intent queued, so the get below reads the same one the wait saw.
        PosTestSupport.waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals(UpdateActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        push(Constants.Message_SHUTDOWN_VALUE, "");
        PosTestSupport.waitFor(menu::isFinishing);
    }
}
