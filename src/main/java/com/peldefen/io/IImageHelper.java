package com.peldefen.io;

import android.graphics.Bitmap;

import java.util.List;

/**
 * An image helper that lists its files and decodes them within a pixel budget; GetBitmap() comes
 * from com.peldefen.hisushi.IImageHelper.
 */
public interface IImageHelper extends com.peldefen.hisushi.IImageHelper {
	List<String> GetFileNames();

	Bitmap GetBitmap(String fileName, int maxNumOfPixels);

	Bitmap GetBitmap(int maxNumOfPixels);
}
