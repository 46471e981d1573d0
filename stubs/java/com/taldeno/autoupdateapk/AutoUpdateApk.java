package com.taldeno.autoupdateapk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import org.apache.commons.io.IOUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Observable;

/**
 * Stands in for the AutoUpdateApk library (com.taldeno.autoupdateapk), which no registry serves:
 * only what MainActivity and JalneDexApplication call.
 *
 * The check, against API_URL (Constants.URL_CHECK_FOR_UPDATE):
 *   request:  POST, Content-type application/json, body {"PackageName":"com.peldefen.hisushi","VersionCode":1}
 *             (this package and its versionCode)
 *   response: 200 with {"HasUpdate":true,"Url":"http://HOST/path/NAME.apk"} when a newer build
 *             exists, else {"HasUpdate":false}
 * With an update, the file at Url is downloaded (GET) into the app's files as NAME.apk, the last
 * segment of Url, and NAME.apk is kept under "update_file" in the preferences
 * "<package>_AutoUpdateApk".
 *
 * Observers get, as a String: "autoupdate_checking" when the check starts, then
 * "autoupdate_no_update", or "autoupdate_got_update" and "autoupdate_have_update" once the file
 * is downloaded. A failed check or download is only logged.
 */
public class AutoUpdateApk extends Observable {
	public static String API_URL;

	static final String AUTOUPDATE_CHECKING = "autoupdate_checking";
	static final String AUTOUPDATE_NO_UPDATE = "autoupdate_no_update";
	static final String AUTOUPDATE_GOT_UPDATE = "autoupdate_got_update";
	static final String AUTOUPDATE_HAVE_UPDATE = "autoupdate_have_update";
	static final String UPDATE_FILE = "update_file";
	private static final String TAG = "AutoUpdateApk";

	private final Context context;

	static class Request {
		String PackageName;
		int VersionCode;
	}

	static class Response {
		boolean HasUpdate;
		String Url;
	}

	public AutoUpdateApk(Context context) {
		this.context = context;
	}

	public void checkUpdatesManually() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				check();
			}
		}).start();
	}

	private void notify(String message) {
		setChanged();
		notifyObservers(message);
	}

	private void check() {
		notify(AUTOUPDATE_CHECKING);
		try {
			Gson gson = new Gson();
			Request request = new Request();
			request.PackageName = context.getPackageName();
			request.VersionCode = context.getPackageManager().getPackageInfo(request.PackageName, 0).versionCode;

			HttpURLConnection connection = (HttpURLConnection) new URL(API_URL).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-type", "application/json");
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(gson.toJson(request).getBytes(StandardCharsets.UTF_8));
			}
			Response response;
			try (InputStream in = connection.getInputStream()) {
				response = gson.fromJson(IOUtils.toString(in, StandardCharsets.UTF_8), Response.class);
			}
			if (!response.HasUpdate) {
				notify(AUTOUPDATE_NO_UPDATE);
				return;
			}

			String fileName = response.Url.substring(response.Url.lastIndexOf('/') + 1);
			try (InputStream in = new URL(response.Url).openStream();
					OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
				IOUtils.copy(in, out);
			}
			SharedPreferences sp = context.getSharedPreferences(
					context.getPackageName() + "_" + AutoUpdateApk.class.getSimpleName(), Context.MODE_PRIVATE);
			sp.edit().putString(UPDATE_FILE, fileName).commit();
			notify(AUTOUPDATE_GOT_UPDATE);
			notify(AUTOUPDATE_HAVE_UPDATE);
		} catch (Exception e) {
			Log.e(TAG, "update check failed: " + e);
		}
	}
}
