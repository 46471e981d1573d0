/*
 * Service result carrying a single ActiveRoom in a public field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class ActiveRoomRequestResult extends ServiceResult {

	public ActiveRoom ActiveRoom;
}
