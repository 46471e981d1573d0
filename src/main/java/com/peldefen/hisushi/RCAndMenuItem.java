package com.peldefen.hisushi;

/**
 * Links RID to two boxed Long keys, either of which can be null.
 */
public class RCAndMenuItem {
     public String RID;
	 public Long M_ID;
     public Long C_ID;
}
