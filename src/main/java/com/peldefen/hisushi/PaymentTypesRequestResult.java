/*
 * Service result holding a list of PaymentType items, created empty for each instance.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class PaymentTypesRequestResult extends ServiceResult {

    public List<PaymentType> PaymentTypes = new ArrayList<PaymentType>();

}
