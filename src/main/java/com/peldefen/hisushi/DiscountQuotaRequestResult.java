/*
 * A ServiceResult that also carries one DiscountQuota in a public field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class DiscountQuotaRequestResult extends ServiceResult {
    public DiscountQuota DiscountQuota;
}
