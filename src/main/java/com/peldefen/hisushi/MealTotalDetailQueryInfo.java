/*
 * Marks query information for meal total details, adding nothing to QueryInfo.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class MealTotalDetailQueryInfo extends QueryInfo {
}
