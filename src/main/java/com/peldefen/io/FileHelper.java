/*
 * Reads and writes files in the app's private internal storage through the Context, either as text
 * or as Java-serialized objects. The read and write methods catch and log I/O errors instead of
 * throwing them. Failure shows up as a false return, a result whose IsFileExists was not set, a
 * null object, or no signal at all for writeObjectToFile.
 */
package com.peldefen.io;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;

public class FileHelper {

    private final static String TAG = "FileHelper";

    /**
     * MODE_PRIVATE replaces any existing file of that name, and the text is written in the
     * platform default charset. Returns true only if both the write and the close succeed.
     */
    public static Boolean writeToFile(Context context, String fileName, String data) {
        Boolean success = false;
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(fileName, Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
            success = true;
        } catch (IOException e) {
            Log.e(TAG, "File write failed: " + e.toString());
        }
        return success;
    }

    /**
     * Lines are joined with no separator, so a file holding "ab\ncd" comes back as "abcd".
     * IsFileExists is set only after the whole file has been read.
     */
    static public FileReadResult readFromFile(Context context, String fileName) {
        FileReadResult fileReadResult = new FileReadResult();

        try {
            InputStream inputStream = context.openFileInput(fileName);

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                fileReadResult.Data = stringBuilder.toString();
                fileReadResult.IsFileExists = true;
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e(TAG, "Can not read file: " + e.toString());
        }

        return fileReadResult;
    }

    /**
     * The object and everything it references must be Serializable; otherwise the write fails with
     * an IOException that is logged. The finally block closes the file even when serialization
     * fails.
     */
    public static void writeObjectToFile(Context context, String fileName, Object objectToBeSaved) {
        try {
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeObject(objectToBeSaved);
                oos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "File write failed: " + e.toString());
        }
    }

    /**
     * Checks that the file exists first, so a missing file returns null without raising an
     * exception. The caller must cast the result to the type that was written.
     */
    public static Object readObjectFromFile(Context context, String fileName) {
        Object o = null;
        try {
            File f = context.getFileStreamPath(fileName);
            if (f.exists()) {
                FileInputStream fis = context.openFileInput(fileName);
                ObjectInputStream ois = new ObjectInputStream(fis);
                o = ois.readObject();

                fis.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    public static void DeleteFile(Context context, String fileName) {
        context.deleteFile(fileName);
    }
}
