/*
 * Service result that carries one PaymentType in a public field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class PaymentTypeRequestResult extends ServiceResult {

    public PaymentType PaymentType;

}
