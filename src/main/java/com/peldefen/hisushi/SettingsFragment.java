/*
 * Preference screen that fills itself from the R.xml.preferences resource when the support library
 * asks for its preferences.
 */
package com.peldefen.hisushi;

import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;

public class SettingsFragment extends PreferenceFragmentCompat {

	@Override
	public void onCreatePreferences(Bundle bundle, String s) {
		addPreferencesFromResource(R.xml.preferences);
	}
}
