/*
 * Four enter modes: DoubleClick and three slide variants, SlideLeft, SlideRight and Slide.
 */
package com.peldefen.hisushi;

public enum EnterMode {

	DoubleClick,
	SlideLeft,
	SlideRight,
	Slide;
}
