/*
 * Service result holding a list of discounts, initialised empty so it is not null by default.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class DiscountsRequestResult extends ServiceResult{
    public List<Discount> Discounts;
    
    public DiscountsRequestResult(){
    	Discounts=new ArrayList<Discount>();
    }

}
