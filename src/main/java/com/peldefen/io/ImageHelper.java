/*
 * Loads bitmaps from a folder on the device file system, downscaled to a pixel budget.
 * GetFileNames scans the folder once and caches the names of its regular files. A pluggable
 * IFileNameProvider, random by default, picks which name GetBitmap(int) and GetBitmap() decode.
 * Decoding opens the file twice: once to read its dimensions and once to decode it with a sample
 * size.
 */
package com.peldefen.io;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalnedex.libs.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageHelper implements IImageHelper {
    Context _context;
    String _folderName;
    /**
     * Side length in pixels. GetBitmap() uses its square as the pixel budget, so 800 gives 640,000
     * pixels.
     */
    int _size = 800;
    /**
     * Filled by GetFileNames and null until then.
     */
    List<String> _fileNameList = null;
    IFileNameProvider _provider;

    public ImageHelper(Context context, String folderName, int size) {
        _context = context;
        _folderName = folderName;
        _size = size;
    }

    public ImageHelper(Context context, String folderName) {
        this(context, folderName, 800);
    }

    @Override
    public List<String> GetFileNames() {
        // The folder is scanned only once, so files added to it later are not picked up.
        if (_fileNameList == null) {
            _fileNameList = new ArrayList<String>();
            File folder = new File(_folderName);
            File[] files = folder.listFiles();
            // listFiles() returns null when the folder does not exist
            if (files != null) {
                for (File f : files) {
                    // Directories are left out, so only regular files become candidates.
                    if (f.isFile()) {
                        _fileNameList.add(f.getName());
                    }
                }
            }
        }
        return _fileNameList;
    }

    public void SetFileNameProvider(IFileNameProvider provider) {
        _provider = provider;
    }

    /**
     * The provider receives _fileNameList as it is at this moment, which is null unless
     * GetFileNames has already run, so call GetFileNames first.
     */
    public void SetRandomProvider() {
        SetFileNameProvider(new RandomFileNameProvider(_fileNameList));
    }

    public void SetSequenceProvider() {
        SetFileNameProvider(new SequenceFileNameProvider(_fileNameList));
    }

    /**
     * On first use with no provider set, falls back to a random provider built from the current
     * list.
     */
    protected String GetFileName() {
        if (_provider == null) {
            _provider = new RandomFileNameProvider(_fileNameList);
        }

        return _provider.GetFileName();
    }

    @Override
    public Bitmap GetBitmap(String fileName, int maxNumOfPixels) {
        Bitmap b = null;
        InputStream is = null;
        String res = fileName;
        try {
            // A null or empty folder name makes fileName a path on its own.
            if (_folderName != null && !_folderName.isEmpty())
                res = _folderName + "/" + fileName;

            is = new FileInputStream(res);

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, opts);

            // the bounds pass consumed the stream, so open it again for the real decode
            is.close();
            is = new FileInputStream(res);

            // The bounds pass filled in only the width and height. ImageUtility combines them with
            // maxNumOfPixels to get the downsampling factor.
            opts.inSampleSize = ImageUtility.computeSampleSize(opts, -1, maxNumOfPixels);
            opts.inJustDecodeBounds = false;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            b = BitmapFactory.decodeStream(is, null, opts);
            is.close();

        } catch (FileNotFoundException ex) {
            // A missing file gives the placeholder drawable, while any other failure returns null.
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
}
