/*
 * A WriteInfo that carries a mutable list of DiscountQuota records, which starts empty.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class DiscountQuotaWriteInfo extends WriteInfo {
    public List<DiscountQuota> DiscountQuotas = new ArrayList<>();
}
