/*
 * Checks for notifications in the background. When started while Wi-Fi is connected, it runs a
 * WCFGetTask against the notification-counter URL and hands the task this service. OnCompleted
 * passes each result whose IsOK is true to the callback most recently given to Register. Failed
 * results, and results that arrive before any Register call, are dropped. Local clients reach the
 * instance by binding and calling MyBinder.getService, then call Register on it.
 */
package com.peldefen.hisushi;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.peldefen.net.Utility;
import com.peldefen.wcf.ITaskCallback;
import com.peldefen.wcf.ServiceResult;
import com.peldefen.wcf.WCFGetTask;

public class NotificationService extends Service implements
		ITaskCallback {
	private final IBinder mBinder = new MyBinder();
	/**
	 * Holds only one listener; each Register call replaces the previous one, and passing null
	 * stops forwarding.
	 */
	ITaskCallback _callback;
	
	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Without Wi-Fi no request is made, and the start still ends with START_NOT_STICKY.
		if(Utility.IsWIFIConnected(this)) {
			String url = Constants.URL_GET_NOTIFICATION_COUNTER;
			WCFGetTask<ServiceResult> task = new WCFGetTask<ServiceResult>(this,ServiceResult.class,45);
			task.execute(url);		
		}
		// START_NOT_STICKY tells the system not to recreate the service after it is killed, so
		// checks happen only when something starts it again.
		return START_NOT_STICKY;		
	}
	
	/**
	 * Binder handed to local clients, giving them direct access to this service.
	 */
	public class MyBinder extends Binder {
		NotificationService getService() {
			// Return this instance of NotificationService so clients can call public methods
			return NotificationService.this;
		}
	}

	public void Register(ITaskCallback callback) {
		_callback = callback;
	}
	
	@Override
	public void OnCompleted(ServiceResult Result, int RequestCode) {
		if(Result.IsOK) {
			if(_callback != null) {
				_callback.OnCompleted(Result, RequestCode);
			}
		}

	}

}
