/*
 * Runs as a single JUnit method under Robolectric and walks the app's screens in a loop. Each pass
 * builds the activity named by the current intent and pumps the main looper until it finishes,
 * starts another screen, or 10 seconds pass. It then prints the visible texts and the toasts
 * shown, and takes the next started intent. The walk ends when a screen starts nothing. The static
 * out stream is shared between run and the recursive print helper.
 */
package com.peldefen.hisushi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.peldefen.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.PrintStream;

import pos.PosServer;

/**
 * The README's start command, not a test: starts the POS stand-in, starts the app from its
 * launcher entry under Robolectric on Wi-Fi with the server set to this machine, follows the
 * screens it opens and prints what each shows into target/screens.txt (the README's start command
 * shows that file).
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    /**
     * Static so the static print method can reach it; it is set only while run holds the file
     * open.
     */
    private static PrintStream out;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Stopped in the finally block even when the file cannot be opened or an activity fails to
        // build.
        PosServer server = PosServer.start(0);
        try (PrintStream screens = new PrintStream("target/screens.txt", "UTF-8")) {
            out = screens;
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Reporting a connected Wi-Fi network sends the app down its networked start-up path;
            // StartupTest shows that without Wi-Fi it falls back to the shipped menu.
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "tablet-1");
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString(Constants.KEY_SERVER_IP, Network.getIPAddress(true) + ":" + server.port()).commit();

            // The launch intent names the launcher activity; a package without one gives null, and
            // the loop then does not run.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (intent != null) {
                // Only create runs here, so the menu URL is set after create has reset it and
                // before start and resume run.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
                // the menu download's HQ host, put back by UpdateServerIP: the stand-in serves it
                Constants.URL_MENU_DB = "http://127.0.0.1:" + server.port() + "/hqsvc/download/%1$s/menu.db";
                Activity activity = controller.start().resume().visible().get();
                // Each screen gets up to 10 seconds, and the 50 ms sleeps let background work
                // progress between idles. A screen that neither finishes nor opens another is
                // printed once the deadline passes.
                long end = System.currentTimeMillis() + 10000;
                while (!activity.isFinishing() && shadowOf(activity).peekNextStartedActivity() == null
                        && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(50);
                }
                // One more idle runs callbacks posted during the last sleep, so the printed views
                // are current.
                shadowOf(Looper.getMainLooper()).idle();
                out.println("== " + activity.getClass().getSimpleName());
                print(activity.getWindow().getDecorView());
                // Toasts come from the application's shadow, and their text from a private field
                // of each toast's shadow. reset clears them so the next screen prints only its
                // own.
                for (Toast toast : shadowOf(app).getShownToasts())
                    out.println("   toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
                ShadowToast.reset();
                // getNextStartedActivity removes the intent it returns; null here ends the walk.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    /** Prints the texts of the view and its children that are not hidden. */
    private static void print(View view) {
        // A hidden view skips its whole subtree, visible children included. The walk is depth
        // first, so texts print in view-tree order.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.println("   " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
