/*
 * Catches uncaught exceptions and writes the exception, its stack trace, and any direct cause with
 * its trace to a private file. It then hands the same exception to the handler that was the
 * default when this one was built.
 */
package com.peldefen.hisushi;

import android.app.Activity;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Top Global Exception Handler.
 */
public class TopExceptionHandler implements
        Thread.UncaughtExceptionHandler {
    private Activity app = null;
    private Thread.UncaughtExceptionHandler defaultUEH;
    public TopExceptionHandler(Activity app) {
        this.app = app;
        // The previous default is captured here, so this object must be created before it is
        // installed as the new default.
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    }
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StackTraceElement[] arr = e.getStackTrace();
        String report = e.toString()+"\n\n";
        report += "--------- Stack trace ---------\n\n";
        for (int i=0; i<arr.length; i++) {
            report += "    "+arr[i].toString()+"\n";
        }
        report += "-------------------------------\n\n";

        // If the exception was thrown in a background thread inside
        // AsyncTask, then the actual exception can be found with getCause
        report += "--------- Cause ---------\n\n";
        // Only one level of cause is reported. A cause nested deeper is not walked.
        Throwable cause = e.getCause();
        if(cause != null) {
            report += cause.toString() + "\n\n";
            arr = cause.getStackTrace();
            for (int i=0; i<arr.length; i++) {
                report += "    "+arr[i].toString()+"\n";
            }
        }
        report += "-------------------------------\n\n";

        try {
            // MODE_PRIVATE without append replaces crash.txt, so only the latest crash report is
            // kept.
            FileOutputStream trace = app.openFileOutput("crash.txt",
                    Activity.MODE_PRIVATE);
            trace.write(report.getBytes());
            trace.close();
        } catch (IOException ioe) {
        }

        defaultUEH.uncaughtException(t, e);
    }
}
