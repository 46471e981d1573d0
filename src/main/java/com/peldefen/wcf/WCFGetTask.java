/*
 * Runs an HTTP GET in the background and hands the service's answer to a callback on the UI
 * thread. doInBackground holds a partial wake lock and fetches the URL given as the first execute
 * argument. It packs the outcome into a Message bundle under the keys "IsOK", "Message" and
 * "ServiceResult". onPostExecute reads those same keys back, closes the progress dialog and calls
 * OnCompleted on the fragment or context, whichever implements ITaskCallback. A dialog is created
 * only when the context is an Activity, and onPreExecute shows it.
 */
package com.peldefen.wcf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.google.gson.Gson;
import com.peldefen.utilities.GsonHelper;
import com.jalnedex.libs.R;

import java.net.SocketTimeoutException;
import java.net.URI;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class WCFGetTask<T extends ServiceResult> extends
		AsyncTask<String, Void, Message> {

	private Context _context;
	private int _requestCode = 0;
	private Fragment _fragment = null;
	private ProgressDialog _progressDialog;
	private Boolean _hasUI = false;

	/**
	 * Only clears the flag: a dialog the constructor already created is still shown, because
	 * onPreExecute and onPostExecute test _progressDialog, not _hasUI.
	 */
	public void SuppressUI() {
		this._hasUI = false;
	}

	/**
	 * Class used to parse the JSON body and, on failure, to create an empty result through its
	 * no-argument constructor.
	 */
	private Class<T> type;

	Class<T> getType() {
		return type;
	}

	public WCFGetTask(Context context, Class<T> type) {
		this(context, type, 0);
	}

	public WCFGetTask(Context context, Class<T> type, int requestCode) {
		this(context, type, requestCode, false);
	}

	public WCFGetTask(Context context, Class<T> type, int requestCode,
			Boolean suppressUI) {
		this._context = context;
		this.type = type;
		// The dialog needs an Activity context; suppressUI true or a non-Activity context leaves
		// _progressDialog null, so no dialog appears.
		if (context instanceof Activity) {
			if (!suppressUI)
				this._hasUI = true;
		}
		if (_hasUI)
			this._progressDialog = new ProgressDialog(context);
		this._requestCode = requestCode;
	}
	
	public WCFGetTask(Fragment fragment, Class<T> type, int requestCode) {
		this._fragment = fragment;
		this._context = fragment.getContext();
		this.type = type;
		if (_context instanceof Activity) {
				this._hasUI = true;
		}
		if (_hasUI)
			this._progressDialog = new ProgressDialog(_context);
		this._requestCode = requestCode;
	}	

	@Override
	protected Message doInBackground(String... data) {
		String url = data[0];

		// Prevent from sleep
		PowerManager pm = (PowerManager) _context
				.getSystemService(Context.POWER_SERVICE);
		PowerManager.WakeLock wl = pm.newWakeLock(
				PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
		wl.acquire();

		Message msg = new Message();
		Bundle bundle = new Bundle();
		DefaultHttpClient httpClient = null;
		try {
			// The same 10000 ms limit applies to connecting and to waiting for data; either
			// timeout lands in the server_busy branches below.
			int timeout=10000;
			try {
				HttpGet request = new HttpGet();
				request.setURI(new URI(url));
				request.setHeader("Accept", "application/json");
				request.setHeader("Content-type", "application/json");

				HttpParams httpParams = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
				HttpConnectionParams.setSoTimeout(httpParams, timeout);

				httpClient = new DefaultHttpClient(httpParams);
				HttpResponse response = httpClient.execute(request);
				Log.d("com.peldefen.wcf","Response Status Code:" + response.getStatusLine().getStatusCode());
				// Any status other than 200 reports failure with the server_response text plus the
				// code; for example, a 404 gives that text followed by " 404".
				if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK){
					bundle.putBoolean("IsOK", false);
					bundle.putString(
							"Message",
							_context.getString(R.string.server_response)
									+ " " + response.getStatusLine().getStatusCode());
				}
				else {
					Gson g = new GsonHelper().getGson();
					String responseString = IOUtils.toString(response.getEntity().getContent());
					T result = g.fromJson(responseString, type);
					// The parsed result is stored only when its own IsOK is true. If fromJson
					// returns null for an empty body, reading IsOK throws and the generic catch
					// reports the exception message.
					bundle.putBoolean("IsOK", result.IsOK);
					bundle.putString("Message", result.Message);
					if (result.IsOK)
						bundle.putParcelable("ServiceResult", result);
				}
			} catch (SocketTimeoutException e) {
				bundle.putBoolean("IsOK", false);
				bundle.putString("Message", _context.getString(R.string.server_busy));
			} catch (ConnectTimeoutException e) {
				bundle.putBoolean("IsOK", false);
				bundle.putString("Message", _context.getString(R.string.server_busy));
			}
				catch (Exception ex) {
				Log.i("com.peldefen.wcf", String.valueOf(ex.getMessage()));
				bundle.putBoolean("IsOK", false);
				bundle.putString("Message", ex.getMessage());
			}
		} finally {
			// Released on every path, including exceptions, so the lock never outlives the
			// request.
			wl.release();
			if (httpClient != null)
				httpClient.getConnectionManager().shutdown();
		}
		msg.setData(bundle);
		return msg;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (_progressDialog != null) {
			_progressDialog.setMessage(_context.getString(R.string.processing));
			_progressDialog.setCancelable(false);
			_progressDialog.show();
		}
	}

	@Override
	protected void onProgressUpdate(Void... progress) {
		super.onProgressUpdate(progress);
	}

	@Override
	protected void onPostExecute(Message msg) {

		if (_progressDialog != null)
			_progressDialog.dismiss();

		Bundle data = msg.getData();
		Boolean isOK = data.getBoolean("IsOK");
		String message = data.getString("Message");
		if (isOK) {
			T result = data.getParcelable("ServiceResult");
			// The fragment takes precedence; if it does not implement ITaskCallback the context is
			// tried, and if neither does, the result is dropped.
			if (_fragment != null && _fragment instanceof ITaskCallback)
				((ITaskCallback) _fragment).OnCompleted(result, _requestCode);
			else if (_context instanceof ITaskCallback)
				((ITaskCallback) _context).OnCompleted(result, _requestCode);

		} else {
			T t = null;
			try {
				// Failures still reach the callback as a fresh T with IsOK false and the bundled
				// message. If T has no accessible no-argument constructor, only a stack trace is
				// printed and no callback runs.
				t = type.newInstance();
				t.IsOK = false;
				t.Message = message;

				if (_fragment != null && _fragment instanceof ITaskCallback)
					((ITaskCallback) _fragment).OnCompleted(t, _requestCode);
				else if (_context instanceof ITaskCallback)
					((ITaskCallback) _context).OnCompleted(t, _requestCode);

			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

		}
	}

}
