/*
 * Service result that carries a single BillDetailFlavor in a public field, next to whatever
 * ServiceResult holds.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class BillDetailFlavorRequestResult extends ServiceResult {
    public BillDetailFlavor BillDetailFlavor;
}
