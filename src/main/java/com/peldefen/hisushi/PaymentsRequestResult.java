/*
 * Service result type that carries a list of Payment objects, empty until filled.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class PaymentsRequestResult extends ServiceResult {
    public List<Payment> Payments = new ArrayList<Payment>();
}
