/*
 * Network helpers for Android: a blocking download of a URL as one string, and checks of device
 * connectivity through ConnectivityManager. The instance methods use the Context given to the
 * constructor. The static overloads build a throwaway Utility around the Context they receive.
 */
package com.peldefen.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Util class for network operations
 */
public class Utility {
    private Context context;

    public Utility(Context context) {
        this.context = context;
    }

    /**
     * Blocks on network I/O, so Android requires it to run off the main thread. Lines are joined
     * without separators and decoded in the default charset, and errors propagate as IOException.
     */
    public static String GetWebContent(String url) throws IOException {
        URL u = new URL(url);
        BufferedReader in = new BufferedReader(
                new InputStreamReader(u.openStream()));

        String inputLine, content = "";
        while ((inputLine = in.readLine()) != null)
            content += inputLine;
        in.close();
        return content;
    }

    public boolean IsNetworkAvailable() {
        return true;
    }

    public static boolean IsNetworkAvailable(Context context) {
        return new Utility(context).IsNetworkAvailable();
    }

    /**
     * Walks every network the system reports and returns true if any Wi-Fi, mobile or Ethernet
     * network is connected. Wi-Fi and mobile are matched by type name ignoring case, and Ethernet
     * by its type constant.
     */
    public boolean haveNetworkConnection() {
        boolean haveConnectionWifi = false;
        boolean haveConnectionMobile = false;
        boolean haveConnectionEthernet = false;

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfoArray = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfoArray) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                if (ni.isConnected())
                    haveConnectionWifi = true;
            } else if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected())
                    haveConnectionMobile = true;
            } else if (ni.getType() == ConnectivityManager.TYPE_ETHERNET && ni.isConnected()) {
                haveConnectionEthernet = true;
            }
        }
        return haveConnectionWifi || haveConnectionMobile || haveConnectionEthernet;
    }

    public boolean IsWIFIConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Asks only about the Wi-Fi network, so a device connected solely over mobile data yields
        // false.
        NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return netInfo.isConnected();
    }

    public static boolean IsWIFIConnected(Context context) {
        return new Utility(context).IsWIFIConnected();
    }

}
