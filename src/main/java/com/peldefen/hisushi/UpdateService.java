package com.peldefen.hisushi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service UpdateActivity.StartService starts; it offers no binding and runs nothing more.
 */
public class UpdateService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
