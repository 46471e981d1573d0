/*
 * Gives member queries their own type, adding nothing to QueryInfo.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class MemberQueryInfo extends QueryInfo {

}
