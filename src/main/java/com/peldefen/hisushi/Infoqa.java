/*
 * Plain holder of three public strings: an info ID, a name and a value.
 */
package com.peldefen.hisushi;

public class Infoqa {
	public String InfoID;
	public String InfoName;
	public String InfoValue;
}
