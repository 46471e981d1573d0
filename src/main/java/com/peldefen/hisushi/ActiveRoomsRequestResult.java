/*
 * Service result holding a list of ActiveRooms, empty until filled.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class ActiveRoomsRequestResult extends ServiceResult {

	public List<ActiveRoom> ActiveRooms;

	public ActiveRoomsRequestResult() {
		ActiveRooms = new ArrayList<ActiveRoom>();
	}
}
