/*
 * Broadcast receiver that starts LackMenuService only while ScreenReceiver.wasScreenOn is true, so
 * lack-menu checks pause while the screen is off. Otherwise it only logs.
 */
package com.peldefen.hisushi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.peldefen.broadcastreceivers.ScreenReceiver;

public class LackMenuServiceBridgeReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context c, Intent i) {
		if(ScreenReceiver.wasScreenOn==true){
			Intent service = new Intent(c, LackMenuService.class);
			c.startService(service);
		}else
		{
			Log.i("x","Screen Off No Check Lack Menu");
		}

	}

}
