package com.peldefen.hisushi;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.LineEmitter;
import com.koushikdutta.async.callback.ListenCallback;
import com.peldefen.utilities.GsonHelper;

/**
 * Listens on Constants.TCP_SERVER_PORT for the messages the POS server pushes, one JSON line each:
 * {"What":code,"Text":"..."} or {"What":102,"Notification":{...}}. Each is handed to the registered
 * handler as a Message with that what and "MessageKey" holding the text or the Notification.
 */
public class AsyncServerService extends Service {
	private final IBinder mBinder = new MyBinder();
	Handler _handler;
	AsyncServerSocket _serverSocket;

	/** One pushed message as it comes over the wire. */
	static class PushMessage {
		int What;
		String Text;
		Notification Notification;
	}

	public class MyBinder extends Binder {
		AsyncServerService getService() {
			return AsyncServerService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	/**
	 * Started by the bridge receiver and bound by the menu screen: it listens once, from creation on.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		_serverSocket = AsyncServer.getDefault().listen(null, Constants.TCP_SERVER_PORT, new ListenCallback() {
			@Override
			public void onAccepted(AsyncSocket socket) {
				LineEmitter lines = new LineEmitter();
				lines.setLineCallback(new LineEmitter.StringCallback() {
					@Override
					public void onStringAvailable(String line) {
						Deliver(line);
					}
				});
				socket.setDataCallback(lines);
			}

			@Override
			public void onListening(AsyncServerSocket socket) {
				Log.i("JalneDex", "AsyncServerService listening on " + socket.getLocalPort());
			}

			@Override
			public void onCompleted(Exception ex) {
				if (ex != null)
					Log.i("JalneDex", "AsyncServerService stopped: " + ex);
			}
		});
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (_serverSocket != null)
			_serverSocket.stop();
		super.onDestroy();
	}

	/** Only one handler is kept; registering replaces the previous one. */
	public void Register(Handler handler) {
		_handler = handler;
	}

	void Deliver(String line) {
		PushMessage pushed;
		try {
			pushed = new GsonHelper().getGson().fromJson(line, PushMessage.class);
		} catch (RuntimeException e) {
			Log.i("JalneDex", "AsyncServerService unreadable line: " + e);
			return;
		}
		if (pushed == null)
			return;
		Message msg = Message.obtain(null, pushed.What);
		Bundle data = new Bundle();
		if (pushed.What == Constants.Message_NOTIFICATION_VALUE)
			data.putParcelable(Constants.TOKEN_MESSAGE_KEY, pushed.Notification);
		else
			data.putString(Constants.TOKEN_MESSAGE_KEY, pushed.Text);
		msg.setData(data);
		if (_handler != null)
			_handler.sendMessage(msg);
	}
}
