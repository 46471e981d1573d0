/*
 * Service result that carries a list of strings in Files, which starts empty rather than null.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.Collections;
import java.util.List;

public class ADVServiceResult  extends ServiceResult
{
	public List<String> Files;

	public ADVServiceResult()
	{
		Files = Collections.emptyList();
	}	
}
