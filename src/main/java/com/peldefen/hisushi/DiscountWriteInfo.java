/*
 * WriteInfo that carries a list of discounts, initialised empty so callers can add to it directly.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class DiscountWriteInfo extends WriteInfo {
    
    public List<Discount> Discounts;
    
    public DiscountWriteInfo(){
    	Discounts=new ArrayList<Discount>() ;
    }

}
