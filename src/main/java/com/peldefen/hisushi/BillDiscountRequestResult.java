/*
 * Service result that carries a single BillDiscount in a public field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class BillDiscountRequestResult extends ServiceResult {
    public BillDiscount BillDiscount;
}
