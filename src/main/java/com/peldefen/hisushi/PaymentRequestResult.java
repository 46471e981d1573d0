/*
 * Service result that also carries one Payment in a public field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class PaymentRequestResult extends ServiceResult {
	public Payment Payment;
}
