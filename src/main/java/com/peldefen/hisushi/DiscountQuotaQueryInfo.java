/*
 * A DiscountQuota-specific QueryInfo subclass that adds no members of its own.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class DiscountQuotaQueryInfo extends QueryInfo {
}
