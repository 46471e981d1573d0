package com.peldefen.graphics;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class Animations {

	/**
	 * Turns the view about its vertical axis from start to end degrees and back again.
	 */
	public static void applyRotation(View view, float start, float end) {
		ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotationY", start, end);
		rotation.setDuration(250);
		rotation.setRepeatCount(1);
		rotation.setRepeatMode(ValueAnimator.REVERSE);
		rotation.start();
	}
}
