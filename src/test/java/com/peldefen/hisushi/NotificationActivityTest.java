/*
 * Lists the server's notifications for a logged-in operator and processes the first one by a
 * confirmed long press. It then checks that the server records who processed it, and that Up
 * returns the remaining count to the caller.
 */
package com.peldefen.hisushi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import pos.PosServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    PosServer server = PosTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsAndProcessesNotifications() {
        LoginServiceResult operator = new LoginServiceResult();
        operator.EmployeeID = "100001";
        operator.UserName = "Alice";
        // This operator's user name is what the server records as the processor of the
        // notification.
        SecurityUtil.Login(org.robolectric.RuntimeEnvironment.getApplication(), operator);

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listViewNotification);
        // The list fills from the server asynchronously, with N1 first and N2 second.
        PosTestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("N1", activity.adapter.getItem(0).getID());

        // long press the first row and confirm
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Processing goes through the server, so the test waits until the list is down to one row.
        PosTestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Alice", server.processedNotifications().get("N1"));
        assertEquals("N2", activity.adapter.getItem(0).getID());

        // Up returns the counter
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("NotificationCounter", -1));
    }
}
