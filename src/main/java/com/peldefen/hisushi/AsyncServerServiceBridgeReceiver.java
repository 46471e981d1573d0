/*
 * Starts AsyncServerService when a broadcast arrives, but only while the static
 * ScreenReceiver.wasScreenOn flag is true; otherwise it just logs. The flag is read here, never
 * set.
 */
package com.peldefen.hisushi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.peldefen.broadcastreceivers.ScreenReceiver;

public class AsyncServerServiceBridgeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		if (ScreenReceiver.wasScreenOn) {
			Log.i("JalneDex", "AsyncServerService onReceive");
			// 启动后台的后台服务
			Intent i = new Intent(context, AsyncServerService.class);
			context.startService(i);
		} else {
			Log.i("JalneDex", "Screen Off No AsyncServerService");
		}
	}
}
