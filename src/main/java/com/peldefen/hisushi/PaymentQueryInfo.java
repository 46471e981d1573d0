/*
 * Payment-specific subtype of QueryInfo that adds no members of its own.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class PaymentQueryInfo extends QueryInfo {
}
