/*
 * Implementers supply a Bitmap through their single method, GetBitmap.
 */
package com.peldefen.hisushi;

import android.graphics.Bitmap;

/** 
 * 图像处理接口 
 */
public interface IImageHelper {
	public Bitmap GetBitmap();
}
