package com.peldefen.hisushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class PreferenceTest {
    @Test
    public void settingsShowItsPreferencesAndATapWritesTheKeyTheCodeReads() {
        Preference activity = Robolectric.buildActivity(Preference.class).setup().visible().get();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        RecyclerView list = fragment.getListView();
        list.measure(0, 0);
        list.layout(0, 0, 800, 2000);

        List<String> titles = new ArrayList<>();
        View sounds = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(android.R.id.title);
            titles.add(title.getText().toString());
            if (title.getText().toString().equals(activity.getString(R.string.pref_play_sound)))
                sounds = list.getChildAt(i);
        }
        assertEquals(8, titles.size());
        assertTrue(titles.contains(activity.getString(R.string.pref_order_mode)));
        assertTrue(titles.contains(activity.getString(R.string.server_setup)));

        // ResourceManager plays the order sound only when chk_play_sound is on
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("chk_play_sound", false));
        sounds.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("chk_play_sound", false));
    }
}
