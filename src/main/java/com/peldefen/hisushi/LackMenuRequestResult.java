/*
 * ServiceResult subclass that carries a single LackMenu in a public field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class LackMenuRequestResult extends ServiceResult {

	public LackMenu LackMenu;
}
