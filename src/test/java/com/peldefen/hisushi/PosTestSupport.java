package com.peldefen.hisushi;

import android.os.Looper;

import com.taldeno.autoupdateapk.AutoUpdateApk;

import java.util.function.BooleanSupplier;

import pos.PosServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the POS stand-in for a test and points the app at it; waits for the app's AsyncTasks. */
public class PosTestSupport {

    public static PosServer startServer() {
        PosServer server = PosServer.start(0);
        String host = "127.0.0.1:" + server.port();
        Constants.UpdateServerIP(host);
        // the fixed HQ and store hosts, reset by UpdateServerIP: the stand-in serves them too
        Constants.URL_MENU_DB = "http://" + host + "/hqsvc/download/%1$s/menu.db";
        Constants.URL_CHECK_FOR_UPDATE = "http://" + host + "/hqsvc/POSService.svc/CheckForUpdate";
        AutoUpdateApk.API_URL = Constants.URL_CHECK_FOR_UPDATE;
        Constants.URL_GET_PRIZE = "http://" + host + "/Prize/";
        Constants.URL_GET_SURVEY = "http://" + host + "/Survey/";
        return server;
    }

    /** Runs the main looper's tasks, sleeping between rounds, until done; fails after 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
