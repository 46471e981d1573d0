/*
 * Extends ServiceResult with one public field that holds a MealTaken record.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class MealTakenRequestResult extends ServiceResult {

	public MealTaken MealTaken;
	
}
