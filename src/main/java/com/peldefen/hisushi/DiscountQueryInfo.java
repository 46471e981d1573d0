/*
 * Adds nothing to QueryInfo and gives discount queries their own type.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class DiscountQueryInfo extends QueryInfo {
}
