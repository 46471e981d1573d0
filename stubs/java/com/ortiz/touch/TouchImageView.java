package com.ortiz.touch;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stands in for TouchImageView (com.ortiz.touch), which no registry serves: MainActivity only
 * builds it and shows a bitmap in it, so it is a plain ImageView.
 */
public class TouchImageView extends ImageView {
	public TouchImageView(Context context) {
		super(context);
	}
}
