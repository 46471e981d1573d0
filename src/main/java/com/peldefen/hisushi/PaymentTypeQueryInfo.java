/*
 * Declares a payment-type query type that adds nothing to QueryInfo.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class PaymentTypeQueryInfo extends QueryInfo {

}
