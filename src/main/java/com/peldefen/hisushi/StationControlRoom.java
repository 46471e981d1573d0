/*
 * Plain record of a station control room: an id plus room number, floor and station strings, with
 * getters, setters and Copy for overwriting one instance in place. It implements Parcelable so
 * StationControlRoomActivity can pass it in Intents to and from the editor. writeToParcel and
 * readFromParcel must keep the same field order, the id first and then the three strings.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class StationControlRoom implements Parcelable {

    private Long id;
    private String RoomNo;
    private String FloorID;
    private String StationID;

    public StationControlRoom(){}

    /**
     * Overwrites all four fields from fromItem while keeping this object, so any list holding it
     * shows the new values.
     */
    public void Copy(StationControlRoom fromItem){
        id = fromItem.id;
        RoomNo = fromItem.RoomNo;
        FloorID = fromItem.FloorID;
        StationID = fromItem.StationID;
    }

    public Long getid() {
        return id;
    }

    public void setid(Long id){
        this.id = id;
    }

    public String getRoomNo(){
        return RoomNo;
    }

    public void setRoomNo(String RoomNo){
        this.RoomNo = RoomNo;
    }

    public String getFloorID(){
        return FloorID;
    }

    public void setFloorID(String FloorID){
        this.FloorID = FloorID;
    }

    public String getStationID(){
        return StationID;
    }

    public void setStationID(String StationID){
        this.StationID = StationID;
    }

    /**
     * Used by CREATOR to rebuild an instance from a parcel.
     */
    public StationControlRoom(Parcel source){
        readFromParcel(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Needs a non-null id: writeLong takes a primitive long, so a null id throws
        // NullPointerException on unboxing.
        dest.writeLong(id);
        dest.writeString(RoomNo);
        dest.writeString(FloorID);
        dest.writeString(StationID);
    }

    public void readFromParcel(Parcel source) {
        id = source.readLong();
        RoomNo = source.readString();
        FloorID = source.readString();
        StationID = source.readString();

    }

    public static final Creator<StationControlRoom> CREATOR = new Creator<StationControlRoom>() {
        @Override
        public StationControlRoom createFromParcel(Parcel source) {
            return new StationControlRoom(source);
        }

        @Override
        public StationControlRoom[] newArray(int size) {
            return new StationControlRoom[size];
        }
    };
}
