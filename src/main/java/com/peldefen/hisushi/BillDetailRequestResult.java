/*
 * Service result that carries a single BillDetail in a public field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class BillDetailRequestResult extends ServiceResult {
    public BillDetail BillDetail;
}
