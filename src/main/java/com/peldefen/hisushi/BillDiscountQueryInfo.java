/*
 * Bill discount query type; it adds no members to QueryInfo.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class BillDiscountQueryInfo extends QueryInfo {
}
