/*
 * Sends an optional JSON body by POST and turns the reply into the requested ServiceResult
 * subclass. doInBackground packs the outcome into a Message bundle under "IsOK", "Message" and
 * "ServiceResult", which onPostExecute reads back on the UI thread. Unlike WCFGetTask there is no
 * progress dialog, no wake lock and no fragment target.
 */
package com.peldefen.wcf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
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
 * Posts JSON to a service and reports the parsed result to the context's
 * callback.
 */
public class WCFServiceTask<T extends ServiceResult> extends
		AsyncTask<String, Void, Message> {

	private Context _context;
	private int _requestCode = 0;

	Class<T> getType() {
		return type;
	}

	/**
	 * Class that the JSON is parsed into; its no-argument constructor also supplies the empty
	 * result sent on failure.
	 */
	private Class<T> type;

	public WCFServiceTask(Context context, Class<T> type) {
		this(context, type, 0);
	}

	public WCFServiceTask(Context context, Class<T> type, int requestCode) {
		this._context = context;
		this.type = type;
		this._requestCode = requestCode;
	}

	@Override
	protected Message doInBackground(String... data) {
		String url = data[0];
		// The second execute argument is the body; with only a URL, gsonString stays this literal
		// and no entity is attached.
		String gsonString = "";
		if (data.length > 1)
			gsonString = data[1];

		Message msg = new Message();
		Bundle bundle = new Bundle();
		DefaultHttpClient httpClient = null;
		try {
			HttpPost request = new HttpPost();
			request.setURI(new URI(url));
			request.setHeader("Accept", "application/json");
			request.setHeader("Content-type", "application/json");
			
			// This compares references, so only that literal skips the body; an empty string built
			// elsewhere is still sent as an empty entity.
			if (gsonString != ""){
				StringEntity entity = new StringEntity(gsonString, "UTF-8");
				request.setEntity(entity);
			}

			HttpParams httpParams = new BasicHttpParams();
			// 5000 ms for both connecting and reading; a timeout is reported with the server_busy
			// text.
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
			}else {
				Gson g = new GsonHelper().getGson();
				String responseString = IOUtils.toString(response
						.getEntity().getContent());
				T result = g.fromJson(responseString, type);
				// The bundle carries the service's own IsOK and Message, and the parcel is added
				// only on success, so a true isOK in onPostExecute always has a result to read.
				bundle.putBoolean("IsOK", result.IsOK);
				bundle.putString("Message", result.Message);
				if (result.IsOK)
					bundle.putParcelable("ServiceResult", result);
				
			}
			
		} catch (SocketTimeoutException | ConnectTimeoutException e) {
			bundle.putBoolean("IsOK", false);
			bundle.putString("Message", _context.getString(R.string.server_busy));
		} catch (Exception ex) {
			Log.i("com.peldefen.wcf", String.valueOf(ex.getMessage()));
			bundle.putBoolean("IsOK", false);
			bundle.putString("Message", ex.getMessage());
		} finally {
			// Shutting down the connection manager releases the connections opened by this
			// per-request client.
			if (httpClient != null)
				httpClient.getConnectionManager().shutdown();
		}
		msg.setData(bundle);
		return msg;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected void onProgressUpdate(Void... progress) {
		super.onProgressUpdate(progress);
	}

	@Override
	protected void onPostExecute(Message msg) {
		Bundle data = msg.getData();
		Boolean isOK = data.getBoolean("IsOK");
		String message = data.getString("Message");
		if (isOK) {
			T result = data.getParcelable("ServiceResult");
			if (_context instanceof ITaskCallback)
				((ITaskCallback) _context).OnCompleted(result, _requestCode);
		} else {
			T t = null;
			try {
				// Failure results are built here with IsOK false and the bundled message, and only
				// an ITaskCallback context is told. Instantiation errors print a stack trace and
				// skip the callback.
				t = type.newInstance();

				t.IsOK = false;
				t.Message = message;
				if (_context instanceof ITaskCallback)
					((ITaskCallback) _context).OnCompleted(t, _requestCode);

			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

		}
	}

}
