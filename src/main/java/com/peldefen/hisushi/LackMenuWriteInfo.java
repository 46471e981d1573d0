/*
 * Write payload whose LackMenus list starts empty rather than null.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class LackMenuWriteInfo extends WriteInfo {

	public List<LackMenu> LackMenus;

	public LackMenuWriteInfo() {

		LackMenus = new ArrayList<LackMenu>();
	}
}
