/*
 * Service reply for the lack-menu query. It holds the returned LackMenu list, which is empty
 * rather than null by default.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class LackMenusRequestResult extends ServiceResult {

	public List<LackMenu> LackMenus;

	public LackMenusRequestResult() {
		LackMenus = new ArrayList<LackMenu>();
	}
}
