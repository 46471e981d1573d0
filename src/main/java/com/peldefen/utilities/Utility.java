package com.peldefen.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.TypedValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Network, display, browser and date helpers. The instance methods need the context passed to the
 * constructor.
 */
public class Utility {
	private Context context;

	public Utility(Context context) {
		this.context = context;
	}

	/**
	 * 
	 * @param url
	 * @return Get string value based on input web URL
	 * @throws java.io.IOException
	 */
	public static String GetWebContent(String url) throws IOException {
		// Create a URL for the desired page
		URL u = new URL(url);

		// Read all the text returned by the server
		BufferedReader in = new BufferedReader(new InputStreamReader(
				u.openStream()));
		String str = "";
		String inputLine;
		// readLine drops line breaks, so lines are joined with nothing between them. The reader
		// uses the platform default charset.
		while ((inputLine = in.readLine()) != null)
			str += inputLine;

		in.close();

		return str;
	}

	public boolean IsNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Only connected networks of type WIFI or MOBILE count. Other types, such as ethernet, are
	 * ignored.
	 */
	public boolean haveNetworkConnection() {
		boolean haveConnectionWifi = false;
		boolean haveConnectionMobile = false;

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfos = cm.getAllNetworkInfo();
		for (NetworkInfo ni : netInfos) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectionWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectionMobile = true;
		}
		return haveConnectionWifi || haveConnectionMobile;
	}

	public boolean IsWIFIConnected() {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		return networkInfo.isConnected();
	}

	public static boolean IsWIFIConnected(Context context) {
		return new Utility(context).IsWIFIConnected();
	}

	/**
	 * This method converts density independent pixels to device specific pixels
	 * to avoid UI display issue.
	 * 
	 * @param res
	 *            the Resources object
	 * @param dp
	 *            A value in dp (density independent pixels) unit.
	 * @return An int value to represent px equivalent to dp depending on
	 *         device density
	 */
	public static int dpToPx(Resources res, int dp) {
		// The cast truncates: 5 dp at density 1.5 gives 7.5, returned as 7.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				res.getDisplayMetrics());
	}

	/**
	 * Browse a webpage
	 * 
	 * @param context
	 * @param webpage
	 */
	public static void Browse(Context context, String webpage) {
		Uri uriUrl = Uri.parse(webpage);
		Browse(context, uriUrl);
	}

	public static void Browse(Context context, Uri uriUrl) {
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
		context.startActivity(launchBrowser);
	}

	public static String NowString(){
		return ToDateString(new Date());
	}

	public static String ToDateString(Date date) {
		// A new formatter is made per call because SimpleDateFormat is not thread-safe. It uses
		// the default time zone and locale.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		return dateFormat.format(date);
	}

	public static Date FromDateString(String dateString)
			throws ParseException {
		// Throws ParseException when the text does not begin with a match for "yyyy-MM-dd
		// HH:mm:ss".
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		return dateFormat.parse(dateString);
	}
}
