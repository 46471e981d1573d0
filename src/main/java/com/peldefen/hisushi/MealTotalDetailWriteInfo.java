/*
 * Write request holding a list of meal total details that starts empty rather than null.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class MealTotalDetailWriteInfo extends WriteInfo {
    public List<MealTotalDetail> MealTotalDetails = new ArrayList<MealTotalDetail>();
}
