/*
 * Extends WriteInfo with a public list of MealTaken records, initialised empty.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class MealTakenWriteInfo extends WriteInfo {

	public List<MealTaken> MealTakens = new ArrayList<MealTaken>();
	
}
