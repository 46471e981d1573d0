/*
 * Holds the MealTaken list together with the common service result fields.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class MealTakensRequestResult extends ServiceResult{
	
	public List<MealTaken> MealTakens = new ArrayList<MealTaken>();

}
