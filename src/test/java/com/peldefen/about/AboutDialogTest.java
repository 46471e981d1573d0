/*
 * Shows AboutDialog over a Robolectric activity, hides its logo, and checks the three views: the
 * legal text matches the raw legal file, the info text starts with "HiSushi", and the logo is
 * invisible.
 */
package com.peldefen.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutDialogTest {
    @Test
    public void showsInfoAndLegalFromRawResourcesAndHidesLogo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AboutDialog dialog = new AboutDialog(activity);
        // show() runs the dialog's onCreate on its first showing, so the views HideLogo and
        // findViewById reach exist only after this call.
        dialog.show();
        dialog.HideLogo();

        String legal = ((TextView) dialog.findViewById(R.id.legal_text)).getText().toString();
        String info = ((TextView) dialog.findViewById(R.id.info_text)).getText().toString();
        assertEquals(AboutDialog.readRawTextFile(R.raw.legal), legal);
        assertTrue(info.startsWith("HiSushi"));
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.logo).getVisibility());
    }
}
