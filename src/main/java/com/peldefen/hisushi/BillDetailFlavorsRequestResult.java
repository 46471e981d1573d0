/*
 * Service result carrying a list of BillDetailFlavor records, initialised to an empty list.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class BillDetailFlavorsRequestResult extends ServiceResult {
    public List<BillDetailFlavor> BillDetailFlavors = new ArrayList<BillDetailFlavor>();
}
