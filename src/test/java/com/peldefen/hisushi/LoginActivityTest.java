/*
 * Drives LoginActivity end to end against a local PosServer. The login helper fills the two fields
 * and clicks the button. Each test then checks either the finished result Intent and the stored
 * login, or the toast shown for a refusal. Server replies arrive off the test thread, so those
 * results are awaited with PosTestSupport.waitFor.
 */
package com.peldefen.hisushi;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pos.PosServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Logging in against the stand-in POS server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * As a field initializer, it gives each test its own server, because JUnit makes a new
     * instance per test; tearDown stops it.
     */
    PosServer server = PosTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    LoginActivity login(String id, String password) {
        // The request code 11 passed in here is expected back unchanged in the result Intent.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("RequestCodeKey", 11)).setup().get();
        ((EditText) activity.findViewById(R.id.qaet_input)).setText(id);
        ((EditText) activity.findViewById(R.id.qpet_input)).setText(password);
        activity.findViewById(R.id.login_btn).performClick();
        return activity;
    }

    @Test
    public void aGoodLoginIsKeptAndReturned() {
        LoginActivity activity = login("100001", "1234");
        // The activity finishes only once the server's reply has been handled, so this waits for
        // that.
        PosTestSupport.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(11, result.getIntExtra("RequestCodeKey", 0));
        assertEquals("Alice", ((LoginServiceResult) result.getParcelableExtra("LoginResult")).UserName);
        // Besides returning the result, the activity stores the login, and SecurityUtil reads it
        // back.
        assertEquals("100001", SecurityUtil.GetLoginInfo(activity).EmployeeID);
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        // A user name of only spaces counts as empty, and the refusal toast is there at once,
        // without waiting on the server.
        LoginActivity activity = login("  ", "1234");
        assertEquals("Enter the user name", ShadowToast.getTextOfLatestToast());
        activity = login("100001", "");
        assertEquals("Enter the password", ShadowToast.getTextOfLatestToast());

        activity = login("100001", "9999");
        // The two earlier refusals each showed a toast, so the third toast is the server's
        // wrong-password reply.
        PosTestSupport.waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(SecurityUtil.HasLogined(activity));
    }
}
