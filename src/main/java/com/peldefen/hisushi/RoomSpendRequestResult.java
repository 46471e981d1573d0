/*
 * Extends ServiceResult with a public field that carries a single RoomSpend record.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class RoomSpendRequestResult extends ServiceResult
{
	/**
	 * The field has no initializer, so it stays null until something assigns it.
	 */
	public RoomSpend RoomSpend;
}
