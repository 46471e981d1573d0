/*
 * Single-method observer whose Clicked receives the clicked image's int item ID.
 */
package com.peldefen.hisushi;

/** 
 * 图像点击回调接口 
 */  
public interface IImageClickObserver {
	void Clicked(int itemid);
}
