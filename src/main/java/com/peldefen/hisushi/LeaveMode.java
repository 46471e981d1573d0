/*
 * Lists four leave modes: a double click and three slide variants.
 */
package com.peldefen.hisushi;

public enum LeaveMode {
	DoubleClick,
	SlideLeft,
	SlideRight,
	Slide
}
