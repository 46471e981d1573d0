package com.peldefen.net;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.jalnedex.libs.R;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's network: its addresses, and asking the user to turn Wi-Fi on.
 */
public class Network {

	/**
	 * Asks whether to open the Wi-Fi settings, and opens them on yes.
	 */
	public static void AskWIFI(final Context context) {
		new AlertDialog.Builder(context)
				.setTitle(R.string.open_wifi_title)
				.setMessage(R.string.open_wifi_content)
				.setPositiveButton(R.string.open_wifi_setting, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
					}
				})
				.setNegativeButton(R.string.btn_cancel_text, null)
				.show();
	}

	/**
	 * The first address of this device that is not a loopback one, IPv4 (dotted) or IPv6; "" if
	 * there is none.
	 */
	public static String getIPAddress(boolean useIPv4) {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
					if (addr.isLoopbackAddress())
						continue;
					String s = addr.getHostAddress();
					boolean isIPv4 = s.indexOf(':') < 0;
					if (useIPv4 && isIPv4)
						return s;
					if (!useIPv4 && !isIPv4) {
						int zone = s.indexOf('%');
						return zone < 0 ? s.toUpperCase() : s.substring(0, zone).toUpperCase();
					}
				}
			}
		} catch (Exception ex) {
			// no interfaces readable
		}
		return "";
	}

	/**
	 * The hardware address of the named interface (or of the first one with an address when the
	 * name is null), as "AA:BB:CC:DD:EE:FF"; "" if there is none.
	 */
	public static String getMACAddress(String interfaceName) {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (interfaceName != null && !ni.getName().equalsIgnoreCase(interfaceName))
					continue;
				byte[] mac = ni.getHardwareAddress();
				if (mac == null)
					continue;
				StringBuilder sb = new StringBuilder();
				for (byte b : mac) {
					if (sb.length() > 0)
						sb.append(':');
					sb.append(String.format("%02X", b));
				}
				return sb.toString();
			}
		} catch (Exception ex) {
			// no interfaces readable
		}
		return "";
	}
}
