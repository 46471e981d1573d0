/*
 * Write request holding a list of ActiveRooms, created empty so callers can add to it at once.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

// ActiveRoomWriteInfo
public class ActiveRoomWriteInfo extends WriteInfo{
	// ActiveRoom
	public List<ActiveRoom> ActiveRooms;

	public ActiveRoomWriteInfo() {
		ActiveRooms = new ArrayList<ActiveRoom>();
	}
}
