/*
 * Carries one device record between Android components as a Parcelable, with fields parallel to
 * the Devices table columns. writeToParcel and readFromParcel handle the seven fields in one fixed
 * order, and CREATOR rebuilds an instance through the Parcel constructor. Changing the order in
 * one method but not the other misreads every later field. Copy overwrites all fields from another
 * instance.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class Device implements Parcelable { 
	private  Long id;
	private  String DeviceID;
	private  String RoleType; 
	private  String IP;
	private  Boolean Enabled;
	private  String UpdateDateTime;	
	private  String Memo;
	
	public Device()
	{
		
	}
	
	/**
	 * Field-by-field copy. The values are Long, String and Boolean, which are immutable, so later
	 * changes to fromItem's fields do not reach this object. A null fromItem throws
	 * NullPointerException.
	 */
	public void Copy(Device fromItem)
	{
		this.id = fromItem.id;
		this.DeviceID = fromItem.DeviceID;
		this.RoleType = fromItem.RoleType;
		this.IP = fromItem.IP;
		this.Enabled = fromItem.Enabled;
		this.UpdateDateTime = fromItem.UpdateDateTime;
		this.Memo = fromItem.Memo;
		
	}
	
	
	public Long getid(){
		return this.id;
	}	
	public void setid(Long id){
		this.id = id;
	}	
	public String getDeviceID(){
		return this.DeviceID;
	}	
	public void setDeviceID(String DeviceID){
		this.DeviceID = DeviceID;
	}	
	public String getRoleType(){
		return this.RoleType;
	}	
	public void setRoleType(String RoleType){
		this.RoleType = RoleType;
	}	
	public String getIP(){
		return this.IP;
	}	
	public void setIP(String IP){
		this.IP = IP;
	}	
	public Boolean getEnabled(){
		return this.Enabled;
	}	
	public void setEnabled(Boolean Enabled){
		this.Enabled = Enabled;
	}	
	public String getUpdateDateTime(){
		return this.UpdateDateTime;
	}	
	public void setUpdateDateTime(String UpdateDateTime){
		this.UpdateDateTime = UpdateDateTime;
	}	
	
	public String getMemo(){
		return this.Memo;
	}	
	public void setMemo(String Memo){
		this.Memo = Memo;
	}
	
	
	    /**
	     * Android unmarshals Parcelable types through this static CREATOR field.
	     */
	    public static final Parcelable.Creator<Device> CREATOR = new Creator<Device>() {

	        @Override
	        public Device[] newArray(int size) {
	            return new Device[size];
	        }

	        @Override
	        public Device createFromParcel(Parcel source) {
	            return new Device(source);
	        }
	    };

	    public Device(Parcel source) {
	        readFromParcel(source);
	    }

	    @Override
	    public int describeContents() {
	        return 0;
	    }

	    @Override
	    public void writeToParcel(Parcel dest, int flags) {        
	    	// id and Enabled are unboxed while writing, so a null in either throws
	    	// NullPointerException.
	    	dest.writeLong(id);
	    	dest.writeString(DeviceID);
	    	dest.writeString(RoleType);
	    	dest.writeString(IP);
	    	// The flag travels as a one-element boolean array, which readFromParcel reads back
	    	// into an array of the same length.
	    	dest.writeBooleanArray(new boolean[]{Enabled});
	    	dest.writeString(UpdateDateTime);
	    	dest.writeString(Memo);
	    }

	    public void readFromParcel(Parcel source) {	    			
			// Sized 1 to match the single element writeToParcel writes, since readBooleanArray
			// expects the lengths to agree.
			boolean[] bits = new boolean[1];	    				    	
	    	id = source.readLong();
	    	DeviceID = source.readString();
	    	RoleType = source.readString();
	    	IP = source.readString();
	    	source.readBooleanArray(bits);
	    	Enabled = bits[0];
	    	UpdateDateTime = source.readString();
	    	Memo = source.readString();
	    	
	    }
}
