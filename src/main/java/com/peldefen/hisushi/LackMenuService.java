/*
 * Started service that runs only when Utility.IsWIFIConnected returns true. It posts a JSON query
 * with an empty keyword to the lack-menu URL through WCFServiceTask and expects a
 * LackMenusRequestResult. Bound clients reach the instance through MyBinder and Register a
 * callback. OnCompleted forwards only successful results to that callback.
 */
package com.peldefen.hisushi;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.google.gson.Gson;
import com.peldefen.net.Utility;
import com.peldefen.utilities.GsonHelper;
import com.peldefen.wcf.ITaskCallback;
import com.peldefen.wcf.ServiceResult;
import com.peldefen.wcf.WCFServiceTask;

public class LackMenuService extends Service implements ITaskCallback {
	ITaskCallback _callback;
	private final IBinder mBinder = new MyBinder();

	@Override
	public IBinder onBind(final Intent intent) {
		return mBinder;
	}

	public class MyBinder extends Binder {
		LackMenuService getService() {
			return LackMenuService.this;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (Utility.IsWIFIConnected(this)) {
			String serviceURL = Constants.URL_GET_LACK_MENUS;
			String msgSend = null;

			Gson gson = new GsonHelper().getGson();
			LackMenuQueryInfo qinfo = new LackMenuQueryInfo();

			qinfo.Keyword="";

			msgSend = gson.toJson(qinfo);
			WCFServiceTask<?> task = new WCFServiceTask<LackMenusRequestResult>(this,
					LackMenusRequestResult.class);
			task.execute(serviceURL, msgSend);

		}
		// START_NOT_STICKY means the system does not recreate the service after killing it. A
		// later start request runs the check again.
		return Service.START_NOT_STICKY;
	}

	// 注册接收成功结果的回调
	public void Register(ITaskCallback callback) {
		// Only one callback is held, so registering again replaces it. Results that arrive before
		// any registration are dropped.
		_callback = callback;
	}

	@Override
	public void OnCompleted(ServiceResult result, int requestCode) {
		if (result.IsOK) {
			if (_callback != null) _callback.OnCompleted(result, requestCode);
		}
	}

}
