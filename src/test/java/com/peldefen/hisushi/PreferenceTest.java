/*
 * Robolectric tests for the two settings screens, each activity built through its full lifecycle
 * with setup(). The first lays out the Preference activity's SettingsFragment list at a fixed size
 * and maps each row by its title text. It then clicks rows and checks the default
 * SharedPreferences and the activity a click starts. The second types an address into
 * SettingsActivity2's server dialog and checks both the saved preference and the login URL that
 * Constants builds from it.
 */
package com.peldefen.hisushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {
    @Test
    public void settingsShowItsPreferencesAndATapWritesTheKeyTheCodeReads() {
        Preference activity = Robolectric.buildActivity(Preference.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        RecyclerView list = fragment.getListView();
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildCount would be 0. Only rows that fit the 2000-pixel height are
        // created, so all eight must fit for the count below to hold.
        list.measure(0, 0);
        list.layout(0, 0, 800, 2000);

        // Rows are keyed by title text, so two preferences sharing a title would merge into one
        // entry and lower the count.
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(android.R.id.title);
            rows.put(title.getText().toString(), list.getChildAt(i));
        }
        assertEquals(8, rows.size());
        assertTrue(rows.containsKey(activity.getString(R.string.pref_order_mode)));

        // ResourceManager plays the order sound only when chk_play_sound is on
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Checking for false first shows that the click itself wrote true, rather than the key
        // already holding it.
        assertFalse(prefs.getBoolean("chk_play_sound", false));
        rows.get(activity.getString(R.string.pref_play_sound)).performClick();
        assertTrue(prefs.getBoolean("chk_play_sound", false));

        // This row writes no preference; it starts SettingsActivity2, which the activity's shadow
        // records as the next started activity.
        rows.get(activity.getString(R.string.server_setup)).performClick();
        assertEquals(SettingsActivity2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsActivity2ShowsTheAddressesAndSavesTheServerAddressUnderTheKeyStartUpReads() {
        SettingsActivity2 activity = Robolectric.buildActivity(SettingsActivity2.class).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.txtMacAddress)).getText().toString().startsWith("MAC Address:"));
        assertTrue(((TextView) activity.findViewById(R.id.txtIPAddress)).getText().toString().startsWith("IP Address:"));

        activity.findViewById(R.id.btnServerIP).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editText1)).setText("127.0.0.1:8080");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the button click posted there before the preference
        // and the URL are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("127.0.0.1:8080",
                PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.KEY_SERVER_IP, ""));
        // The login URL is rebuilt from the typed host and port, so saving the address also
        // changes this static field.
        assertEquals("http://127.0.0.1:8080/Mobile/POSService.svc/Login2", Constants.URL_LOGIN);
    }
}
