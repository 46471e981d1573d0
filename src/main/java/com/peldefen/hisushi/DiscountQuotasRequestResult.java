/*
 * Carries a list of discount quotas in a service result; the list starts empty rather than null.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class DiscountQuotasRequestResult extends ServiceResult{
    public List<DiscountQuota> DiscountQuotas;
    
    public DiscountQuotasRequestResult(){
    	DiscountQuotas=new ArrayList<DiscountQuota>();
    }

}
