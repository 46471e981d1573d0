/*
 * Holds one room record (id, number, name, type id, type name) that can be copied field by field,
 * passed between components as a Parcelable, and listed in an index by its room number. CREATOR
 * rebuilds instances through the Parcel constructor, which reads the fields back in the order
 * writeToParcel writes them.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

import jalnedex.ui.IIndexable;

public class ActiveRoom implements  Parcelable, IIndexable
{
	private Long id;
    private String RoomNo;
    private String RoomName;
    private String RoomTypeID;
    private String TypeName;

    public ActiveRoom()
    {
    }
    public void Copy(ActiveRoom fromItem)
    {
    	// All five references are copied from fromItem, so the strings and the Long are shared
    	// with it, not duplicated.
    	this.id = fromItem.id;
    	this.RoomNo = fromItem.RoomNo;
    	this.RoomName = fromItem.RoomName;
    	this.RoomTypeID = fromItem.RoomTypeID;
    	this.TypeName = fromItem.TypeName;
    }
	public Long getid(){
		return this.id;
	}
	public void setid(Long id){
		this.id = id;
	}
	public String getRoomNo(){
		return this.RoomNo;
	}
	public void setRoomNo(String RoomNo){
		this.RoomNo = RoomNo;
	}
	public String getRoomName(){
		return this.RoomName;
	}
	public void setRoomName(String RoomName){
		this.RoomName = RoomName;
	}
	public String getRoomTypeID(){
		return this.RoomTypeID;
	}
	public void setRoomTypeID(String RoomTypeID){
		this.RoomTypeID = RoomTypeID;
	}
	public String getTypeName(){
		return this.TypeName;
	}
	public void setTypeName(String TypeName){
		this.TypeName = TypeName;
	}
	
    public static final Parcelable.Creator<ActiveRoom> CREATOR = new Parcelable.Creator<ActiveRoom>() 
    {
    	@Override
    	public ActiveRoom createFromParcel(Parcel source) 
    	{
    		return new ActiveRoom(source);
    	}
    	
    	@Override
    	public ActiveRoom[] newArray(int size) 
    	{
    		return new ActiveRoom[size];
    	}
    };
    
    public ActiveRoom(Parcel source) 
    {
    	readFromParcel(source);
    }
    
    @Override
    public int describeContents() 
    {
    	return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
    	// The write order must match readFromParcel: id, RoomNo, RoomName, RoomTypeID, TypeName.
    	// Reordering either side shifts every later field.
    	dest.writeLong(id);
	    dest.writeString(RoomNo);
	    dest.writeString(RoomName);
	    dest.writeString(RoomTypeID);
	    dest.writeString(TypeName);    }
    
    public void readFromParcel(Parcel source) 
    {
    	id = source.readLong();
	    RoomNo = source.readString();
	    RoomName = source.readString();
	    RoomTypeID = source.readString();
	    TypeName = source.readString();    }
    
	@Override
	public String getDataForIndex() 
	{
		// RoomNo is the value this item supplies through IIndexable.
		return RoomNo;
	}

}
