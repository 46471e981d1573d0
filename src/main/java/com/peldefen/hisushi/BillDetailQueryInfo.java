/*
 * Adds no members to QueryInfo; it only gives bill-detail queries their own type.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class BillDetailQueryInfo extends QueryInfo {
}
