/*
 * Write request payload listing BillDetail records, starting as an empty list.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class BillDetailWriteInfo extends WriteInfo {
    public List<BillDetail> BillDetails = new ArrayList<BillDetail>();
}
