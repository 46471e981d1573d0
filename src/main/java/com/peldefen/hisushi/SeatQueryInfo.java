/*
 * Declares a seat-specific subtype of QueryInfo that adds no members.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class SeatQueryInfo extends QueryInfo {

}
