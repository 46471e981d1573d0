package com.peldefen.hisushi;

public class ErrorUtils{
	
	
	/**
	 * errnos and errmsgs are parallel arrays: each code's message sits at the same index, so both
	 * must change together.
	 */
	public static int errnos[]={
		10000, //Unknown error
		10001, //Network not available
		10002, //Server is now busy. Please try later
		103,   //用户名必须填写
		203    //密码必须填写
	};
	
	public static int errmsgs[]={
		R.string.unknown_error,
		R.string.network_not_available,
		R.string.server_busy,
		R.string.username_empty,
		R.string.password_empty
	};
	
	public static String getMsg(int errno){
		int len=errnos.length;
		int i;
		for(i=0;i<len;i++)
			if(errnos[i]==errno)
				break;
		// Unlisted error numbers fall back to the unknown error message
		if(i==len)
			i=0;
		
		return JalneDexApplication.getContext().getResources().getString(errmsgs[i]);
	}
}
