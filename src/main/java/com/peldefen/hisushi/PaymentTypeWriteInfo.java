/*
 * Write payload holding a list of PaymentType items, which starts out empty.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class PaymentTypeWriteInfo extends WriteInfo {

    public List<PaymentType> PaymentTypes = new ArrayList<PaymentType>();

}
