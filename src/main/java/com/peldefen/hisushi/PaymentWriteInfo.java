/*
 * Write payload holding a list of Payment items, which starts out empty.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class PaymentWriteInfo extends WriteInfo {

    public List<Payment> Payments = new ArrayList<Payment>();

}
