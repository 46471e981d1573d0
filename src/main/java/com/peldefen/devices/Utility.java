package com.peldefen.devices;

import android.content.Context;
import android.provider.Settings;

public class Utility {

	/**
	 * The device's ANDROID_ID, which identifies it to the server.
	 */
	public static String GetDeviceIDByAndroidID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
