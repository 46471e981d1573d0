/*
 * Loads bitmaps from one folder of the app's packaged assets, downscaled to a pixel budget.
 * GetFileNames lists the folder's entries and caches them. GetBitmap(String, int) decodes a named
 * asset in two passes. The no-name overloads chain down to it, using the file name a subclass
 * picks through GetFileName.
 */
package com.peldefen.io;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalnedex.libs.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class AssetImageHelper implements IImageHelper {
    Context _context;
    String _subFolderName;
    /**
     * Side length in pixels. GetBitmap() squares it into the pixel budget, so 800 gives 640,000
     * pixels.
     */
    int _size = 800;
    /**
     * Cached asset listing. It stays null after a failed listing, so the next call tries again.
     */
    List<String> _fileNameList = null;

    public AssetImageHelper(Context context, String subFolderName, int size) {
        _context = context;
        _subFolderName = subFolderName;
        _size = size;
    }

    public AssetImageHelper(Context context, String subFolderName) {
        this(context, subFolderName, 800);
    }

    @Override
    public List<String> GetFileNames() {
        List<String> fileNames = Collections.emptyList();
        try {
            if (_fileNameList == null) {
                AssetManager am = _context.getAssets();
                String[] ss = am.list(_subFolderName);
                // Arrays.asList wraps the array in a fixed-size list, so callers cannot add or
                // remove names.
                _fileNameList = Arrays.asList(ss);
            }
            fileNames = _fileNameList;
        } catch (IOException ex) {
            // unreadable assets folder: fall back to an empty list
        }
        return fileNames;
    }

    @Override
    public Bitmap GetBitmap(String fileName, int maxNumOfPixels) {
        Bitmap b = null;
        InputStream is = null;
        String res = fileName;
        try {
            // A null or empty folder name means fileName is used as the asset path on its own.
            if (_subFolderName != null && !_subFolderName.isEmpty())
                res = _subFolderName + "/" + fileName;

            is = _context.getAssets().open(res);

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, opts);

            // the bounds pass consumed the stream, so open it again for the real decode
            is.close();
            is = _context.getAssets().open(res);

            // The first pass filled in only the image's width and height. ImageUtility combines
            // them with maxNumOfPixels to get the downsampling factor.
            opts.inSampleSize = ImageUtility.computeSampleSize(opts, -1, maxNumOfPixels);
            opts.inJustDecodeBounds = false;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            b = BitmapFactory.decodeStream(is, null, opts);
            is.close();

        } catch (FileNotFoundException ex) {
            // A missing asset yields the placeholder drawable, while any other failure returns
            // null.
            b = BitmapFactory.decodeResource(_context.getResources(), R.drawable.nophoto);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return b;
    }

    @Override
    public Bitmap GetBitmap(int maxNumOfPixels) {
        String fileName = GetFileName();
        Bitmap b = GetBitmap(fileName, maxNumOfPixels);
        return b;
    }

    @Override
    public Bitmap GetBitmap() {
        return GetBitmap(_size * _size);
    }

    /**
     * Supplies the name that GetBitmap(int) and GetBitmap() decode.
     */
    abstract protected String GetFileName();
}
