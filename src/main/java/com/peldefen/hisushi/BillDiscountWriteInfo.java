/*
 * Write request carrying a list of bill discounts; the constructor starts the list empty, so
 * callers can add items to it straight away.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class BillDiscountWriteInfo extends WriteInfo {
    public List<BillDiscount> BillDiscounts;

    public BillDiscountWriteInfo() {
        this.BillDiscounts = new ArrayList<BillDiscount>();
    }
}
