/*
 * Starts NotificationService for every broadcast it receives, but only while the static
 * ScreenReceiver.wasScreenOn flag is true. Otherwise it just logs and skips the notification
 * check.
 */
package com.peldefen.hisushi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.peldefen.broadcastreceivers.ScreenReceiver;

public class NotificationServiceBridgeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if(ScreenReceiver.wasScreenOn) {
			Intent service = new Intent(context, NotificationService.class);
			context.startService(service);
		} else {
			Log.i("x","Screen Off No Check Notification");
		}
	}

}
