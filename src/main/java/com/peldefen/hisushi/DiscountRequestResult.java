/*
 * Service result carrying a single Discount, which stays null until assigned.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class DiscountRequestResult extends ServiceResult{
    public Discount Discount;

}
