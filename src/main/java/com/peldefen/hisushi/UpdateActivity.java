/*
 * Runs the app's startup screen. It fills in default preferences and the server address, registers
 * the device with the server, makes sure a local menu.db exists, and then either downloads a newer
 * menu database or moves on to the menu screen. Network replies come back through OnCompleted,
 * keyed by the request code given to each task: 24 for device registration, 63 for the server
 * database version and 31 for the advertisement file list. When the server's version differs from
 * the local one, DownloadTask streams the database into menu.db through a temporary file while the
 * shared progress dialog shows its progress. No WiFi, a different subnet, demo mode, a failed
 * version reply, a matching version and a finished download each end in CheckAndGoNext, which
 * opens the menu screen if menu.db exists and otherwise offers retry or exit.
 */
package com.peldefen.hisushi;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.NotificationCompat;
import android.util.Log;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.peldefen.broadcastreceivers.ScreenReceiver;
import com.peldefen.common.ActionResult;
import com.peldefen.io.FileHelper;
import com.peldefen.io.FileReadResult;
import com.peldefen.net.Network;
import com.peldefen.net.Utility;
import com.peldefen.utilities.GsonHelper;
import com.peldefen.wcf.ITaskCallback;
import com.peldefen.wcf.ServiceResult;
import com.peldefen.wcf.WCFGetTask;
import com.peldefen.wcf.WCFTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UpdateActivity extends AppCompatActivity implements
		ITaskCallback {
	/**
	 * Assigned just before each DownloadTask is executed, because the task's onPreExecute shows it
	 * and its progress and post-execute callbacks update and dismiss it.
	 */
	ProgressDialog _progressDialog;
	@SuppressLint("SimpleDateFormat")
	final SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
	/**
	 * Created in onResume and unregistered in onPause, so the screen on/off receiver is registered
	 * only while the activity is in the foreground.
	 */
	BroadcastReceiver _mReceiver = null;
	/**
	 * Ends up true only when both the "chk_manual" preference and the launching intent's "Key"
	 * extra are true; each defaults to true when absent.
	 */
	Boolean _enterADV = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window flags are set before the layout is inflated, so the screen is fullscreen from
		// its first drawing.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, //$NON-NLS-1$
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update);
		// A failure here is only logged, so startup goes on without the missing-menu list.
		try {
			com.peldefen.hisushi.LackMenuHelper.LoadLackMenus(this);
		} catch (Exception e) {
			Log.e("JalneDex", "LoadLackMenus failed", e); //$NON-NLS-1$ //$NON-NLS-2$
		}

		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		// Defaults are written only while the value is absent or still "DEFAULT" in any letter
		// case, so a mode the user has already chosen is kept.
		if (sharedPrefs.getString("ORDER_MODE", "DEFAULT").equalsIgnoreCase("DEFAULT")) { //$NON-NLS-1$ //$NON-NLS-2$
			SharedPreferences.Editor editor = sharedPrefs.edit();
			editor.putString("ORDER_MODE", "Direct"); //$NON-NLS-1$ //$NON-NLS-2$
			editor.commit();
		}
		if (sharedPrefs.getString("LEAVE_MODE", "DEFAULT").equalsIgnoreCase("DEFAULT")) { //$NON-NLS-1$ //$NON-NLS-2$
			SharedPreferences.Editor editor = sharedPrefs.edit();
			editor.putString("LEAVE_MODE", "Slide"); //$NON-NLS-1$ //$NON-NLS-2$
			editor.commit();
		}
		_enterADV = sharedPrefs.getBoolean("chk_manual", true);
		if (_enterADV) {
			Intent intent = getIntent();
			_enterADV = intent.getBooleanExtra("Key", true); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// An empty value means no address was ever saved. The built-in address is stored so later
		// reads find it, and it is passed to UpdateServerIP before any request below is built.
		String server_ip = sharedPrefs.getString("SERVER_IP", ""); //$NON-NLS-1$ //$NON-NLS-2$
		if (server_ip.isEmpty()) {
			SharedPreferences.Editor editor = sharedPrefs.edit();
			editor.putString("SERVER_IP", Constants.WEB_SERVER_IP); //$NON-NLS-1$
			editor.commit();
			server_ip = Constants.WEB_SERVER_IP;
		}
		Constants.UpdateServerIP(server_ip);
		// The order matters. WriteDevice only starts an asynchronous request, and CopyLocalDB runs
		// to completion first. That way, when CopyDB skips the server and goes straight to
		// CheckAndGoNext, the bundled menu.db is already in place.
		WriteDevice();
		this.CopyLocalDB();
		this.CopyDB();
	}

	private void WriteDevice() {
		// Registration is attempted only on WiFi and is silently skipped otherwise. The JSON body
		// carries the Android-ID-based device ID, the device's IP and the role preference, which
		// defaults to WAITER. The reply arrives in OnCompleted under code 24.
		if (Utility.IsWIFIConnected(UpdateActivity.this)) {
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
			String deviceID = com.peldefen.devices.Utility
					.GetDeviceIDByAndroidID(this);
			String ip = Network.getIPAddress(true);
			String roleType = sharedPrefs.getString("ROLE", "WAITER"); //$NON-NLS-1$ //$NON-NLS-2$
			String url = Constants.URL_SET_DEVICE;
			Gson gson = new GsonHelper().getGson();
			Device device = new Device();
			device.setDeviceID(deviceID);
			device.setRoleType(roleType);
			device.setIP(ip);
			String jsonStringToWCFService = gson.toJson(device);
			WCFTask<?> task = new WCFTask<ServiceResult>(UpdateActivity.this,
					ServiceResult.class, 24);
			task.execute(url, jsonStringToWCFService);
		}
	}

	private void DownloadAdvImages() {
		if (!HasDownloadToday()) {
			if (Utility.IsWIFIConnected(UpdateActivity.this)) {
				String url = Constants.URL_GET_ADV_FILE_LIST;
				WCFGetTask<?> task = new WCFGetTask<ADVServiceResult>(
						UpdateActivity.this, ADVServiceResult.class, 31);
				task.execute(url);
			}
		}
	}

	@Override
	protected void onResume() {
		// A new receiver is built on every resume because onPause unregisters the previous one.
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		_mReceiver = new ScreenReceiver();
		registerReceiver(_mReceiver, filter);
		super.onResume();
	}

	private void TestNotification() {
		BitmapFactory.decodeResource(this.getResources(),
				R.drawable.jalnedex);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				this);
		int defaults = 0;
		defaults |= Notification.DEFAULT_VIBRATE;
		defaults |= Notification.DEFAULT_SOUND;
		defaults |= Notification.DEFAULT_LIGHTS;
		builder.setSmallIcon(R.drawable.jalnedex).setWhen(System.currentTimeMillis())
				.setContentTitle("Basic Notification") //$NON-NLS-1$
				.setContentText("Demo for basic notification control.") //$NON-NLS-1$
				.setContentInfo("3") //$NON-NLS-1$
				.setDefaults(-1);

		int mNotificationId = 1;
		NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Builds the notification and issues it.
		mNotifyMgr.notify(mNotificationId, builder.build());
	}

	@Override
	protected void onPause() {
		// Pairs with the registration in onResume, which always sets the field before any pause.
		if (_mReceiver != null) {
			unregisterReceiver(_mReceiver);
		}
		super.onPause();
	}

	private void WriteDownloadDate() {

		Calendar c = Calendar.getInstance();
		Date date = c.getTime();
		String formattedDate = formatter.format(date);
		FileHelper.writeToFile(UpdateActivity.this, "adv.ini", formattedDate); //$NON-NLS-1$
	}

	private boolean HasDownloadToday() {
		FileReadResult result = FileHelper.readFromFile(UpdateActivity.this,
				"adv.ini"); //$NON-NLS-1$
		if (result.IsFileExists) {
			try {
				Date lastdate;
				lastdate = formatter.parse(result.Data);
				Calendar c = Calendar.getInstance();
				Date today = formatter.parse(formatter.format(c.getTime()));
				if (today.after(lastdate)) {
					return false;
				} else if (today.before(lastdate)) {
					return true;
				} else {
					return true;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}
		return false;
	}

	private void StartService() {
		Intent intent = new Intent(UpdateActivity.this, UpdateService.class);
		startService(intent);
	}

	private void CheckAndGoNext() {
		String myPath = GetDatabaseFolder() + "menu.db"; //$NON-NLS-1$
		File file = new File(myPath);
		// menu.db can come from the bundled asset, a finished download or an earlier run.
		// Finishing this activity after starting the menu screen keeps Back from returning to it.
		if (file.exists()) {
			Helper.RemoveNotMyMenuItem(this);
			Intent packagePicker = new Intent(UpdateActivity.this,
					MenuItemActivity.class);
			startActivity(packagePicker);
			finish();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.error));
			builder.setIcon(R.drawable.ic_launcher);
			builder.setMessage(getResources().getString(
					R.string.menu_db_not_found));
			// Because the dialog cannot be dismissed, the user must choose. Retry reruns CopyDB,
			// which repeats the WiFi and server check and ends here again.
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.btn_retry_text,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							CopyDB();

						}
					});
			builder.setNegativeButton(R.string.btn_exit_text,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();

						}
					});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	/**
	 * The folder of getDatabasePath, where the database helpers open menu.db; mkdir creates only
	 * the last folder.
	 */
	private String GetDatabaseFolder() {
		// Databases folder of the app, created if missing
		String dbPath = getDatabasePath("menu.db").getParent() + "/"; //$NON-NLS-1$ //$NON-NLS-2$
		File myPath = new File(dbPath);
		if (!myPath.exists()) {
			myPath.mkdir();
		}
		// The trailing slash lets callers append a file name directly, as in GetDatabaseFolder() +
		// "menu.db".
		return dbPath;
	}

	private void CopyLocalDB() {
		String outFileName = this.GetDatabaseFolder() + "menu.db"; //$NON-NLS-1$
		File myPath = new File(outFileName);
		// The bundled copy is written when no database exists yet. In demo mode it is written on
		// every start, which resets any earlier download. Passing false to FileOutputStream
		// truncates an existing file instead of appending to it.
		if (!myPath.exists() || Constants.IsDemo) {

			InputStream myInput = null;
			OutputStream myOutput = null;
			try {
				myInput = this.getAssets().open("menu.db");//$NON-NLS-1$
				myOutput = new FileOutputStream(outFileName, false);
				byte[] buffer = new byte[1024];
				int length;
				// The copy is done in 1 KB chunks until read reports end of stream.
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
				myOutput.flush();

				myInput.close();
				myOutput.close();
				Toast.makeText(this,
						getString(R.string.menu_db_file_copied),
						Toast.LENGTH_SHORT).show();
				Log.i("JalneDex", getString(R.string.menu_db_file_copied)); //$NON-NLS-1$

			} catch (FileNotFoundException e) {
				Toast.makeText(
						this,
						getString(R.string.menu_db_file_not_found),
						Toast.LENGTH_LONG)
						.show();
				Log.e("JalneDex", getString(R.string.menu_db_file_not_found)); //$NON-NLS-1$
				e.printStackTrace();
			} catch (IOException e) {
				Toast.makeText(
						this,
						getString(R.string.menu_db_file_copy_exception),
						Toast.LENGTH_LONG)
						.show();
				Log.e("JalneDex", getString(R.string.menu_db_file_copy_exception)); //$NON-NLS-1$
				e.printStackTrace();
			} finally {
				try {
					if (myInput != null) {
						myInput.close();
					}
					if (myOutput != null) {
						myOutput.close();
					}

				} catch (Exception e) {
				}
			}
		}
	}

	private void CopyLocalDBOld() {
		String outFileName = this.GetDatabaseFolder() + "ktvmenu.db"; //$NON-NLS-1$
		File myPath = new File(outFileName);
		if (!myPath.exists() || Constants.IsDemo) {

			InputStream myInput = null;
			OutputStream myOutput = null;
			try {
				myInput = this.getAssets().open("menu.db");//$NON-NLS-1$
				myOutput = new FileOutputStream(outFileName, false);
				byte[] buffer = new byte[1024];
				int length;
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
				myOutput.flush();

				myInput.close();
				myOutput.close();

			} catch (FileNotFoundException e) {
				Toast.makeText(
						this,
						getString(R.string.menu_db_file_not_found),
						Toast.LENGTH_LONG)
						.show();
				Log.e("JalneDex", getString(R.string.menu_db_file_not_found)); //$NON-NLS-1$
				e.printStackTrace();
			} catch (IOException e) {
				Toast.makeText(
						this,
						getString(R.string.menu_db_file_copy_exception),
						Toast.LENGTH_LONG)
						.show();
				Log.e("JalneDex", getString(R.string.menu_db_file_copy_exception)); //$NON-NLS-1$
				e.printStackTrace();
			} finally {
				Toast.makeText(this,
						getString(R.string.menu_db_file_copied),
						Toast.LENGTH_SHORT).show();
				Log.i("JalneDex", getString(R.string.menu_db_file_copied)); //$NON-NLS-1$
				try {
					if (myInput != null) {
						myInput.close();
					}
					if (myOutput != null) {
						myOutput.close();
					}

				} catch (Exception e) {
				}
			}
		}
	}

	private void DownloadMenuDB(ConfigurationRequestResult configResult) {
		// "N/A" stands for the case where the server sent no Configuration. The extra check below
		// keeps a local "N/A" from matching it, so missing version information always leads to a
		// download.
		String serverDBVersion = "N/A"; //$NON-NLS-1$
		if (configResult.Configuration != null) {
			serverDBVersion = configResult.Configuration.getValue().trim();
		}
		ConfigurationsDataSource dataSource = new ConfigurationsDataSource(
				UpdateActivity.this);
		dataSource.open();
		// The data source is opened only for this single read and closed again right away.
		String localDBVersion = dataSource.getDatabaseVersion();
		dataSource.close();
		// Example: a server value of " 57 " trims to "57". If the local version is "57", the
		// download is skipped and the flow goes on to the menu. If the local version is "56",
		// DownloadMenuDBAzure fetches the new file.
		if (serverDBVersion.equals(localDBVersion) && !serverDBVersion.equals("N/A")) { //$NON-NLS-1$
			String msg = String.format(
					getString(R.string.menu_db_no_download),
					serverDBVersion);
			Toast.makeText(UpdateActivity.this, msg, Toast.LENGTH_SHORT)
					.show();
			CheckAndGoNext();
		} else {
			DownloadMenuDBAzure(configResult);
		}
	}

	private void DownloadMenuDBAzure(ConfigurationRequestResult configResult) {
		// The store ID saved in OnCompleted case 63 is substituted into the URL_MENU_DB format, so
		// each store downloads its own database.
		String url = String.format(Constants.URL_MENU_DB, configResult.StoreID);
		String msg = getString(R.string.download_menu_db) + ":" + configResult.StoreName;
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		// The dialog must exist before execute is called, because the task's onPreExecute shows
		// it.
		_progressDialog = new ProgressDialog(this);
		_progressDialog.setMessage(getResources().getString(
				R.string.download_menu_db));
		_progressDialog.setIndeterminate(true);
		_progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		_progressDialog.setCancelable(false);
		final DownloadTask downloadTask = new DownloadTask(UpdateActivity.this);
		downloadTask.execute(url);
		_progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				downloadTask.cancel(true);

			}
		});
	}

	private void DownloadMenuDB() {
		_progressDialog = new ProgressDialog(this);
		_progressDialog.setMessage(getResources().getString(
				R.string.download_menu_db));
		_progressDialog.setIndeterminate(true);
		_progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		_progressDialog.setCancelable(false);
		final DownloadTask downloadTask = new DownloadTask(UpdateActivity.this);
		downloadTask.execute(Constants.URL_MENU_DB);
		_progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				downloadTask.cancel(true);

			}
		});
	}

	private void CopyDB() {
		Utility utility = new Utility(UpdateActivity.this);
		if (utility.IsWIFIConnected()) {
			Toast.makeText(UpdateActivity.this,
					getResources().getString(R.string.wifi_connected),
					Toast.LENGTH_SHORT).show();
			// Demo mode never contacts the server and keeps the bundled database copied in
			// onCreate.
			if (!Constants.IsDemo) {
				String currentIP = Network.getIPAddress(true);
				int lastDotPosition = currentIP.lastIndexOf('.');
				String currentNetwork = currentIP.substring(0, lastDotPosition);
				if (Constants.WEB_SERVER_IP.startsWith(currentNetwork)) {
					String url = Constants.URL_GET_SERVER_DB_VERSION;
					WCFGetTask<?> task = new WCFGetTask<ConfigurationRequestResult>(
							UpdateActivity.this,
							ConfigurationRequestResult.class, 63);
					task.execute(url);
				} else {
					Toast.makeText(UpdateActivity.this,
							getResources().getString(R.string.not_in_server_network),
							Toast.LENGTH_SHORT).show();
					CheckAndGoNext();
				}
			} else {
				CheckAndGoNext();
			}
		} else {
			Toast.makeText(UpdateActivity.this,
					getResources().getString(R.string.wifi_not_connected),
					Toast.LENGTH_LONG).show();
			CheckAndGoNext();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * The switch values are the request codes given to the tasks: 24 from WriteDevice, 31 from
	 * DownloadAdvImages and 63 from CopyDB.
	 */
	@Override
	public void OnCompleted(ServiceResult result, int requestCode) {
		switch (requestCode) {
		case 24: {
			// The registration result is only shown to the user and does not change the startup
			// flow.
			if (result.IsOK) {
				Toast.makeText(UpdateActivity.this,
						getResources().getString(R.string.device_registry_done),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(
						UpdateActivity.this,
						getResources().getString(
								R.string.device_registry_failed) + "\uff1a"
								+ result.Message, Toast.LENGTH_SHORT).show();
			}
			break;
		}
		case 31: {
			if (result.IsOK) {
				// The cast matches the ADVServiceResult class passed to the task for this request
				// code. The file list is saved first and the download date afterwards.
				ADVServiceResult advresult = (ADVServiceResult) result;
				String fileName = "advlist.ini";
				FileHelper.writeObjectToFile(UpdateActivity.this, fileName,
						advresult.Files);
				WriteDownloadDate();
			}
			break;
		}
		case 63: {
			if (result.IsOK) {
				ConfigurationRequestResult configResult = (ConfigurationRequestResult) result;
				// Store ID and name are saved through SecurityUtil before the download starts.
				// DownloadMenuDB receives the same result, so its URL uses that StoreID.
				StoreInfo storeInfo = new StoreInfo();
				storeInfo.StoreID = configResult.StoreID;
				storeInfo.StoreName = configResult.StoreName;
				SecurityUtil.SetStoreInfo(UpdateActivity.this, storeInfo);
				DownloadMenuDB(configResult);
			} else {
				// When the version request fails, startup carries on with whatever menu.db is
				// already on the device.
				CheckAndGoNext();
			}
			break;
		}
		default:
			break;
		}

	}

	/**
	 * doInBackground runs off the UI thread and touches no views. The other overrides run on the
	 * UI thread and drive the shared _progressDialog.
	 */
	private class DownloadTask extends AsyncTask<String, Integer, ActionResult> {

		private Context context;

		public DownloadTask(Context context) {
			this.context = context;
		}

		@Override
		protected ActionResult doInBackground(String... sUrl) {
			// take CPU lock to prevent CPU from going off if the user
			// presses the power button during download
			PowerManager pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			// The partial wake lock keeps the CPU running during the download. It is released in
			// the innermost finally, so every exit from the try block, including the early
			// returns, lets it go.
			PowerManager.WakeLock wl = pm.newWakeLock(
					PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
			wl.acquire();
			ActionResult result = new ActionResult();

			InputStream input = null;
			OutputStream output = null;
			HttpURLConnection connection = null;
			try {
				URL url = new URL(sUrl[0]);
				connection = (HttpURLConnection) url.openConnection();
				connection.setConnectTimeout(20000);
				connection.connect();

				// expect HTTP 200 OK, so we don't mistakenly save error report
				// instead of the file
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					result.SetError("Server returned HTTP "
							+ connection.getResponseCode() + " "
							+ connection.getResponseMessage());
					return result;
				}

				// this will be useful to display download percentage
				// might be -1: server did not report the length
				int fileLength = connection.getContentLength();

				// download the file
				String menuPath = GetDatabaseFolder() + "menu.db"; //$NON-NLS-1$
				// menu.db itself is left untouched until the whole body has been written to
				// menu.db.tmp.
				File tempFile = new File(menuPath + ".tmp"); //$NON-NLS-1$
				input = connection.getInputStream();
				// This writes to a temporary file that replaces menu.db only after a complete download.
				output = new FileOutputStream(tempFile);
				byte data[] = new byte[4096];
				long total = 0;
				int count;
				while ((count = input.read(data)) != -1) {
					// stop if the task has been cancelled
					if (isCancelled()) {
						input.close();
						// A cancelled AsyncTask goes to onCancelled instead of onPostExecute, so
						// this null result never reaches onPostExecute.
						return null;
					}
					total += count;

					// publishing the progress....
					if (fileLength > 0) // only if total length is known
					{
						// Example: with fileLength 200000 and total 50000, 50000 * 100 / 200000
						// gives 25. total is a long, so multiplying by 100 cannot overflow for
						// large files.
						publishProgress((int) (total * 100 / fileLength));
					}

					output.write(data, 0, count);
				}
				// The stream is closed before the rename so the data is on disk. Setting it to
				// null keeps the finally block from closing it a second time.
				output.close();
				output = null;
				// If the rename fails, the error is reported and the previous menu.db, if any, is
				// left as it was.
				if (!tempFile.renameTo(new File(menuPath))) {
					result.SetError(getResources().getString(
							R.string.menu_db_file_copy_exception));
				}

			} catch (FileNotFoundException fe) {
				result.SetError(getResources().getString(
						R.string.menu_db_file_not_found));
			} catch (Exception e) {
				result.SetError(e.toString());
			} finally {
				try {
					try {
						if (output != null) {
							output.close();
						}
						if (input != null) {
							input.close();
						}
					} catch (IOException ignored) {
					}

					if (connection != null) {
						connection.disconnect();
					}
				} finally {
					wl.release();
				}

			}
			return result;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shown on the UI thread before doInBackground starts.
			_progressDialog.show();
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
			// if we get here, length is known, now set indeterminate to false
			_progressDialog.setIndeterminate(false);
			_progressDialog.setMax(100);
			_progressDialog.setProgress(progress[0]);
		}

		@Override
		protected void onPostExecute(ActionResult result) {
			_progressDialog.dismiss();
			// Success and failure both continue to CheckAndGoNext. After a failed download, the
			// menu.db present before the download is used if there is one.
			if (result.isOK()) {
				Toast.makeText(context,
						getResources().getString(R.string.menu_db_downloaded),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(
						context,
						getResources().getString(
								R.string.menu_db_download_error)
								+ ":" + result.getMessage(), Toast.LENGTH_LONG) //$NON-NLS-1$
						.show();
			}
			CheckAndGoNext();
		}

	}

}
