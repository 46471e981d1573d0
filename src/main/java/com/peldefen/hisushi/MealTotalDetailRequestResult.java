/*
 * Service result that carries a single MealTotalDetail in a public field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class MealTotalDetailRequestResult extends ServiceResult {
    public MealTotalDetail MealTotalDetail;
}
