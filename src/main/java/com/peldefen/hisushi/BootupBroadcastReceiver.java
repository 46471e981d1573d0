/*
 * Schedules two repeating wakeup alarms that broadcast to LackMenuServiceBridgeReceiver and
 * NotificationServiceBridgeReceiver. It then starts UpdateActivity and AsyncServerService on every
 * broadcast it receives.
 */
package com.peldefen.hisushi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

//Launch UpdateActivity when Device startup completed
public class BootupBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		AlarmManager lackMenuAlarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	    Intent lackMenuIntent = new Intent(context, LackMenuServiceBridgeReceiver.class);
	    // Request codes 0 and 1 keep the two PendingIntents distinct. FLAG_CANCEL_CURRENT replaces
	    // any earlier intent with the same code, so receiving the broadcast again does not stack
	    // alarms.
	    PendingIntent lackMenuPendingIntent = PendingIntent.getBroadcast(context, 0, lackMenuIntent, PendingIntent.FLAG_CANCEL_CURRENT);
	    Calendar cal = Calendar.getInstance();
	    cal.add(Calendar.SECOND, 60);
	    // INTERVAL_HOUR/60 is one minute, and the first alarm is due 60 seconds from now. Because
	    // the alarm is inexact, the system may shift or batch it.
	    lackMenuAlarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_HOUR/60, lackMenuPendingIntent);
	    
	    AlarmManager NotificationAlarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	    Intent NotificationIntent = new Intent(context, NotificationServiceBridgeReceiver.class);
	    PendingIntent NotificationPendingIntent = PendingIntent.getBroadcast
	    		(context, 1, NotificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
	    Calendar cal2 = Calendar.getInstance();
	    cal2.add(Calendar.SECOND, 60);
	    NotificationAlarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, cal2.getTimeInMillis(), AlarmManager.INTERVAL_HOUR/60, NotificationPendingIntent);
	    	    
		Intent myIntent = new Intent(context, UpdateActivity.class);
		// NEW_TASK is required because a receiver's context is not an activity.
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);         
		context.startActivity(myIntent);
		
		Intent intent2 = new Intent(context, AsyncServerService.class);
		context.startService(intent2);

    } 


}
