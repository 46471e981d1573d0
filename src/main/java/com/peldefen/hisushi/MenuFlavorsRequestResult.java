/*
 * Holds the menu flavors returned with a service result; the list starts empty rather than null.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class MenuFlavorsRequestResult extends ServiceResult {
	public List<MenuFlavor> MenuFlavors = new ArrayList<MenuFlavor>();
}
