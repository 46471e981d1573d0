/*
 * Adds nothing to QueryInfo and gives MealTaken queries their own type.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class MealTakenQueryInfo extends QueryInfo {

}
