/*
 * Holds one show room (id, room number, floor and station ids) in a form that can travel between
 * activities inside an Intent. writeToParcel and readFromParcel must keep the same field order,
 * the long first and then three strings, or fields come back shifted. CREATOR rebuilds objects
 * through the Parcel constructor.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class StationShowRoom implements Parcelable {
 
	private Long id;
	private String RoomNo;
	private String FloorID;
	private String StationID;
	
	public StationShowRoom() {
	}

	/**
	 * Copies every field from fromItem so that an object already referenced elsewhere, such as in
	 * a list, takes the new values in place.
	 */
	public void Copy(StationShowRoom fromItem)
	{
		this.id = fromItem.id;
		this.RoomNo = fromItem.RoomNo;
		this.FloorID = fromItem.FloorID;
		this.StationID = fromItem.StationID;
	}
	
	public Long getid() {
		return id;
	}
	public void setid(Long id) {
		this.id = id;
	}
	public String getRoomNo() {
		return RoomNo;
	}
	public void setRoomNo(String RoomNo) {
		this.RoomNo = RoomNo;
	}
	public String getFloorID() {
		return FloorID;
	}
	public void setFloorID(String FloorID) {
		this.FloorID = FloorID;
	}
	public String getStationID() {
		return StationID;
	}
	public void setStationID(String StationID) {
		this.StationID = StationID;
	}
	
	public StationShowRoom(Parcel source){
        /*
         * Reconstruct from the Parcel
         */
        readFromParcel(source);
	}	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// id is unboxed here, so a null id throws NullPointerException; the three strings may be
		// null.
		dest.writeLong(id);
		dest.writeString(RoomNo);
		dest.writeString(FloorID);
		dest.writeString(StationID);
	}
	
	public void readFromParcel(Parcel source){
		id = source.readLong();
		RoomNo = source.readString();
		FloorID = source.readString();
		StationID = source.readString();
    }		
	
    public static final Parcelable.Creator<StationShowRoom> CREATOR
    = new Parcelable.Creator<StationShowRoom>() {
        public StationShowRoom createFromParcel(Parcel in) {
            return new StationShowRoom(in);
        }

        public StationShowRoom[] newArray(int size) {
            return new StationShowRoom[size];
        }
    };	
}
