/*
 * The background step holds a partial wake lock while it posts the body from the second execute
 * argument to the URL in the first. It then records success, the service message and the parsed
 * result in a Message bundle. onPreExecute shows the progress dialog set up by the constructors.
 * onPostExecute closes it and hands either the parsed result or a freshly built failure result to
 * OnCompleted.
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
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Posts JSON to a service, showing a progress dialog when attached to an
 * activity, and reports the parsed result to the fragment or context callback.
 */
public class WCFTask<T extends ServiceResult> extends
		AsyncTask<String, Void, Message> {

	private Context _context;
	private int _requestCode = 0;
	private Fragment _fragment = null;
	private ProgressDialog _progressDialog;
	private Boolean _hasUI = false;

	Class<T> getType() {
		return type;
	}

	/**
	 * Target class for Gson parsing and, through its no-argument constructor, for the failure
	 * result.
	 */
	private Class<T> type;

	public WCFTask(Context context, Class<T> type) {
		this(context, type, 0);
	}

	public WCFTask(Context context, Class<T> type, int requestCode) {
		this._context = context;
		this.type = type;
		// Only an Activity context gets a dialog; otherwise _progressDialog stays null and
		// onPreExecute shows nothing.
		if (context instanceof Activity)
			this._hasUI=true;

		if(_hasUI)
			this._progressDialog=new ProgressDialog(context);
		this._requestCode = requestCode;
	}
	
	public WCFTask(Fragment fragment, Class<T> type, int requestCode) {
		this._fragment = fragment;
		this._context = fragment.getContext();
		this.type = type;
			// Unlike the context constructor, this creates a dialog without checking whether the
			// fragment's context is an Activity.
			this._progressDialog=new ProgressDialog(_context);
		this._requestCode = requestCode;
	}	

	@Override
	protected Message doInBackground(String... data) {
		String url = data[0];
		// Both arguments are required: data[1] is read before the try, so a call with only a URL
		// fails here, before the wake lock is taken.
		String gsonString = data[1];

		// Prevent from sleep
		PowerManager pm = (PowerManager) _context
				.getSystemService(Context.POWER_SERVICE);
		PowerManager.WakeLock wl = pm.newWakeLock(
				PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
		// The partial wake lock keeps the CPU running during the request, and the finally block
		// releases it on every path.
		wl.acquire();

		Message msg = new Message();
		Bundle bundle = new Bundle();
		DefaultHttpClient httpClient = null;
		try {
			HttpPost request = new HttpPost();
			request.setURI(new URI(url));
			request.setHeader("Accept", "application/json");
			request.setHeader("Content-type", "application/json");

			// The body is always attached, encoded as UTF-8.
			StringEntity entity = new StringEntity(gsonString, "UTF-8");
			request.setEntity(entity);

			HttpParams httpParams = new BasicHttpParams();
			// 5000 ms for connecting and for each read; either timeout is reported with the
			// server_busy text.
			HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
			HttpConnectionParams.setSoTimeout(httpParams, 5000);

			httpClient = new DefaultHttpClient(httpParams);
			HttpResponse response = httpClient.execute(request);
			Log.d("com.peldefen.wcf","Response Status Code:" + response.getStatusLine().getStatusCode());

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
				bundle.putBoolean("IsOK", result.IsOK);
				bundle.putString("Message", result.Message);
				// The parcel is stored only when the service's IsOK is true, which matches the
				// only branch of onPostExecute that reads it.
				if (result.IsOK)
					bundle.putParcelable("ServiceResult", result);
			}
			
		} catch (SocketTimeoutException e) {
			bundle.putBoolean("IsOK", false);
			bundle.putString("Message", _context.getString(R.string.server_busy));
		} catch (ConnectTimeoutException e) {
			bundle.putBoolean("IsOK", false);
			bundle.putString("Message", _context.getString(R.string.server_busy));
		} catch (Exception ex) {
			// Other failures, including a null fromJson result or an invalid URI, pass the
			// exception's message to the callback, and that message may be null.
			Log.i("com.peldefen.wcf", String.valueOf(ex.getMessage()));
			bundle.putBoolean("IsOK", false);
			bundle.putString("Message", ex.getMessage());
		}
		finally{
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
		if(_progressDialog!=null){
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
		if (_progressDialog != null){
			try{
				// Dismiss errors are logged and do not stop the callback below.
				_progressDialog.dismiss();
			}
			catch (Exception e){
				Log.e("WCFTask", e.getMessage());
			}
		}
		
		Bundle data = msg.getData();
		Boolean isOK = data.getBoolean("IsOK");
		String message = data.getString("Message");
		if (isOK) {
			T result = data.getParcelable("ServiceResult");
			// A fragment implementing ITaskCallback is told first; otherwise the context is tried,
			// and if neither implements it, nothing is called.
			if (_fragment != null && _fragment instanceof ITaskCallback)
				((ITaskCallback) _fragment).OnCompleted(result, _requestCode);
			else if (_context instanceof ITaskCallback)
				((ITaskCallback) _context).OnCompleted(result, _requestCode);

		} else {
			T t = null;
			try {
				// Failure results are a new T with IsOK false and the bundled message; if T cannot
				// be instantiated, only a stack trace is printed.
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
