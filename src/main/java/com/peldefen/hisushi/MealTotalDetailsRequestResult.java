/*
 * Service result carrying a list of meal total details that starts empty rather than null.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class MealTotalDetailsRequestResult extends ServiceResult {
    public List<MealTotalDetail> MealTotalDetails = new ArrayList<MealTotalDetail>();
}
