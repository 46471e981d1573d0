/*
 * Holds one seat record of thirteen fields and passes it between components as a Parcelable.
 * writeToParcel and readFromParcel must handle the fields in the same order, because a Parcel
 * carries no field names; CREATOR rebuilds a Seat through the Parcel constructor, which calls
 * readFromParcel. Copy overwrites every field of this object from another Seat by assigning the
 * same references.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class Seat implements Parcelable {
	
	/**
	 * writeToParcel unboxes id and Capacity through writeLong, so both must be set before a Seat
	 * is parcelled.
	 */
	private Long id;
	private String ID;
	private String Name;
	private Long Capacity;
	private String StoreID;
	private String TableTypeID;
	private String TableStatusID;
	private String TableTypeName;
	private String TableStatusName;
	private String Color;
	private String BillNo;
	private String OperationID;
	private String OrderNo;

	/**
	 * Leaves every field null; callers fill it through the setters or Copy.
	 */
	public Seat()
	{
		
	}
	
	public void Copy (Seat fromItem)
	{
		// Copies the id too, so after Copy this object and fromItem carry the same key.
		this.id = fromItem.id;
		this.ID = fromItem.ID;
		this.Name = fromItem.Name;
		this.Capacity = fromItem.Capacity;
		this.StoreID = fromItem.StoreID;
		this.TableTypeID = fromItem.TableTypeID;
		this.TableStatusID = fromItem.TableStatusID;
		this.TableTypeName = fromItem.TableTypeName;
		this.TableStatusName = fromItem.TableStatusName;
		this.Color = fromItem.Color;
		this.BillNo = fromItem.BillNo;
		this.OperationID = fromItem.OperationID;
		this.OrderNo = fromItem.OrderNo;
	}
	
	public Long getid() {
		return id;
	}
	public void setid(Long id) {
		this.id = id;
	}

	public String getID() {
		return ID;
	}
	public void setID(String ID) {
		this.ID = ID;
	}

	public String getName() {
		return Name;
	}
	public void setName(String Name) {
		this.Name = Name;
	}

	public Long getCapacity() {
		return Capacity;
	}
	public void setCapacity(Long Capacity) {
		this.Capacity = Capacity;
	}

	public String getStoreID() {
		return StoreID;
	}
	public void setStoreID(String StoreID) {
		this.StoreID = StoreID;
	}

	public String getTableTypeID() {
		return TableTypeID;
	}
	public void setTableTypeID(String TableTypeID) {
		this.TableTypeID = TableTypeID;
	}

	public String getTableStatusID() {
		return TableStatusID;
	}
	public void setTableStatusID(String TableStatusID) {
		this.TableStatusID = TableStatusID;
	}

	public String getTableTypeName() {
		return TableTypeName;
	}
	public void setTableTypeName(String TableTypeName) {
		this.TableTypeName = TableTypeName;
	}

	public String getTableStatusName() {
		return TableStatusName;
	}
	public void setTableStatusName(String TableStatusName) {
		this.TableStatusName = TableStatusName;
	}

	public String getColor() {
		return Color;
	}
	public void setColor(String Color) {
		this.Color = Color;
	}

	public String getBillNo() {
		return BillNo;
	}
	public void setBillNo(String BillNo) {
		this.BillNo = BillNo;
	}

	public String getOperationID() {
		return OperationID;
	}
	public void setOperationID(String OperationID) {
		this.OperationID = OperationID;
	}

	public String getOrderNo() {
		return OrderNo;
	}
	public void setOrderNo(String OrderNo) {
		this.OrderNo = OrderNo;
	}

	/**
	 * Used by CREATOR; readFromParcel fills the fields in the order writeToParcel wrote them.
	 */
	public Seat(Parcel source)
	{
		readFromParcel(source);
	}
	
	@Override
	public int describeContents() {
		// 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{	
		// This order is the parcel layout: id, ID, Name, Capacity, then the nine remaining
		// strings; any change here needs the same change in readFromParcel.
		dest.writeLong(id);
		// writeString accepts null, so every String field may be unset when parcelled.
		dest.writeString(ID);
		dest.writeString(Name);
		dest.writeLong(Capacity);
		dest.writeString(StoreID);
		dest.writeString(TableTypeID);
		dest.writeString(TableStatusID);
		dest.writeString(TableTypeName);
		dest.writeString(TableStatusName);
		dest.writeString(Color);
		dest.writeString(BillNo);
		dest.writeString(OperationID);
		dest.writeString(OrderNo);
	}

    /**
     * Android finds this public static field by name when it rebuilds Seat objects from a Parcel.
     */
    public static final Parcelable.Creator<Seat> CREATOR = new Parcelable.Creator<Seat>() {
        @Override
        public Seat createFromParcel(Parcel source) {
          return new Seat(source);
        }

        @Override
        public Seat[] newArray(int size) {
          // Returns an array of the requested size with every element null.
          return new Seat[size];
        }
      };

      // Fields are read in the same order writeToParcel writes them.
      public void readFromParcel(Parcel source) {
    	  // Each read takes the next value in the parcel, so one read out of step with
    	  // writeToParcel shifts every later field.
    	  id =  source.readLong();
    	  ID = source.readString();
    	  Name = source.readString();
    	  Capacity = source.readLong();
    	  StoreID = source.readString();
    	  TableTypeID = source.readString();
    	  TableStatusID = source.readString();
    	  TableTypeName = source.readString();
    	  TableStatusName = source.readString();
    	  Color = source.readString();
    	  BillNo = source.readString();
    	  OperationID = source.readString();
    	  OrderNo = source.readString();
    	}   
}
