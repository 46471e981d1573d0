/*
 * Adds no members to QueryInfo; it only gives bill-detail-flavor queries their own type.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class BillDetailFlavorQueryInfo extends QueryInfo {
}
