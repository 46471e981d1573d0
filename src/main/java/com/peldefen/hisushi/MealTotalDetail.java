/*
 * Holds the values of one meal line in boxed fields with getters and setters, and lets Android
 * pass it between components as a Parcelable. writeToParcel writes the fields in a fixed order and
 * readFromParcel reads them back in that same order. The Parcel constructor and CREATOR are how
 * the platform rebuilds an instance from that stream. Copy overwrites every field of this object
 * with the fields of another, giving a duplicate without going through a Parcel.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

/**********************************************************************************************************
** One detail line of the meal total detail result returned by the remote service
 */
public class MealTotalDetail implements Parcelable {
	/**
	 * Like every Long, Float and Boolean field here it is boxed, so it may be null, but
	 * writeToParcel needs it non-null.
	 */
	private Long id;
	private String BillNo;
	private Long MealSerialNo;
	private String RoomNo;
	private String BrandNo;
	private String BrandName;
	private Float UnitPrice;
	private Long Quantity;
	private String SaleKindID;
	private String TakeKindID;
	private String StoreKindID;
	private Long MealOutGroup;
	private String CreateStationID;
	/**
	 * Kept as plain text; nothing in this class parses it.
	 */
	private String CreateDateTime;
	private String MealBatchNo;
	private String TakeKindName;
	private String PlusOrMinus;
	private String SaleKindName;
	private Boolean MealFeeFlag;
	private String MealSaleKindShortName;
	private Float SalePrice;
	private Boolean IsSingleMeal;
	private String LastOperator;
	private String CreateOperator;
	
	/**
	 * Leaves every field null, so id, MealSerialNo, UnitPrice, Quantity, MealOutGroup, SalePrice,
	 * MealFeeFlag and IsSingleMeal must be set before the object is parcelled.
	 */
	public MealTotalDetail() {}
	
	/**
	 * Copies all 24 field references from fromItem; String, Long, Float and Boolean values are
	 * immutable, so later setter calls on either object do not change the other. A null fromItem
	 * throws NullPointerException.
	 */
	public void Copy(MealTotalDetail fromItem)
	{
		this.id = fromItem.id;
		this.BillNo = fromItem.BillNo;
		this.MealSerialNo = fromItem.MealSerialNo;
		this.RoomNo = fromItem.RoomNo;
		this.BrandNo = fromItem.BrandNo;
		this.BrandName = fromItem.BrandName;
		this.UnitPrice = fromItem.UnitPrice;
		this.Quantity = fromItem.Quantity;
		this.SaleKindID = fromItem.SaleKindID;
		this.TakeKindID = fromItem.TakeKindID;
		this.StoreKindID = fromItem.StoreKindID;
		this.MealOutGroup = fromItem.MealOutGroup;
		this.CreateStationID = fromItem.CreateStationID;
		this.CreateDateTime = fromItem.CreateDateTime;
		this.MealBatchNo = fromItem.MealBatchNo;
		this.TakeKindName = fromItem.TakeKindName;
		this.PlusOrMinus = fromItem.PlusOrMinus;
		this.SaleKindName = fromItem.SaleKindName;
		this.MealFeeFlag = fromItem.MealFeeFlag;
		this.MealSaleKindShortName = fromItem.MealSaleKindShortName;
		this.SalePrice = fromItem.SalePrice;
		this.IsSingleMeal = fromItem.IsSingleMeal;
		this.LastOperator = fromItem.LastOperator;
		this.CreateOperator = fromItem.CreateOperator;
	}
    
    public Long getid() {
        return id;
    }

    public void setid(Long pVal) {
        this.id = pVal;
    }
    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String pVal) {
        this.BillNo = pVal;
    }
    public Long getMealSerialNo() {
        return MealSerialNo;
    }

    public void setMealSerialNo(Long pVal) {
        this.MealSerialNo = pVal;
    }
    public String getRoomNo() {
        return RoomNo;
    }

    public void setRoomNo(String pVal) {
        this.RoomNo = pVal;
    }
    public String getBrandNo() {
        return BrandNo;
    }

    public void setBrandNo(String pVal) {
        this.BrandNo = pVal;
    }
    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String pVal) {
        this.BrandName = pVal;
    }
    public Float getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(Float pVal) {
        this.UnitPrice = pVal;
    }
    public Long getQuantity() {
        return Quantity;
    }

    public void setQuantity(Long pVal) {
        this.Quantity = pVal;
    }
    public String getSaleKindID() {
        return SaleKindID;
    }

    public void setSaleKindID(String pVal) {
        this.SaleKindID = pVal;
    }
    public String getTakeKindID() {
        return TakeKindID;
    }

    public void setTakeKindID(String pVal) {
        this.TakeKindID = pVal;
    }
    public String getStoreKindID() {
        return StoreKindID;
    }

    public void setStoreKindID(String pVal) {
        this.StoreKindID = pVal;
    }
    public Long getMealOutGroup() {
        return MealOutGroup;
    }

    public void setMealOutGroup(Long pVal) {
        this.MealOutGroup = pVal;
    }
    public String getCreateStationID() {
        return CreateStationID;
    }

    public void setCreateStationID(String pVal) {
        this.CreateStationID = pVal;
    }
    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String pVal) {
        this.CreateDateTime = pVal;
    }
    public String getMealBatchNo() {
        return MealBatchNo;
    }

    public void setMealBatchNo(String pVal) {
        this.MealBatchNo = pVal;
    }
    public String getTakeKindName() {
        return TakeKindName;
    }

    public void setTakeKindName(String pVal) {
        this.TakeKindName = pVal;
    }
    public String getPlusOrMinus() {
        return PlusOrMinus;
    }

    public void setPlusOrMinus(String pVal) {
        this.PlusOrMinus = pVal;
    }
    public String getSaleKindName() {
        return SaleKindName;
    }

    public void setSaleKindName(String pVal) {
        this.SaleKindName = pVal;
    }
    public Boolean getMealFeeFlag() {
        return MealFeeFlag;
    }

    public void setMealFeeFlag(Boolean pVal) {
        this.MealFeeFlag = pVal;
    }
    public String getMealSaleKindShortName() {
        return MealSaleKindShortName;
    }

    public void setMealSaleKindShortName(String pVal) {
        this.MealSaleKindShortName = pVal;
    }
    public Float getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(Float pVal) {
        this.SalePrice = pVal;
    }
    public Boolean getIsSingleMeal() {
        return IsSingleMeal;
    }

    public void setIsSingleMeal(Boolean pVal) {
        this.IsSingleMeal = pVal;
    }
    public String getLastOperator() {
        return LastOperator;
    }

    public void setLastOperator(String pVal) {
        this.LastOperator = pVal;
    }
    public String getCreateOperator() {
        return CreateOperator;
    }

    public void setCreateOperator(String pVal) {
        this.CreateOperator = pVal;
    }
	
	/**
	 * Returns 0 because the object holds no file descriptors that need special marshalling.
	 */
	@Override
	public int describeContents() {
	    return 0;
	}
	
	/**
	 * A Parcel carries no field names, so readFromParcel must read in exactly this order; adding
	 * or moving one write without the matching read shifts every later value. The Long, Float and
	 * Boolean fields are auto-unboxed, so a null in any of them throws NullPointerException, while
	 * a null String is written as null and read back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.BillNo);
		dest.writeLong(this.MealSerialNo);
		dest.writeString(this.RoomNo);
		dest.writeString(this.BrandNo);
		dest.writeString(this.BrandName);
		dest.writeFloat(this.UnitPrice);
		dest.writeLong(this.Quantity);
		dest.writeString(this.SaleKindID);
		dest.writeString(this.TakeKindID);
		dest.writeString(this.StoreKindID);
		dest.writeLong(this.MealOutGroup);
		dest.writeString(this.CreateStationID);
		dest.writeString(this.CreateDateTime);
		dest.writeString(this.MealBatchNo);
		dest.writeString(this.TakeKindName);
		dest.writeString(this.PlusOrMinus);
		dest.writeString(this.SaleKindName);
		// Written as an array of length 1, so it must be read back with an array of the same
		// length, because readBooleanArray rejects a length mismatch.
		dest.writeBooleanArray(new boolean[] {this.MealFeeFlag});
		dest.writeString(this.MealSaleKindShortName);
		dest.writeFloat(this.SalePrice);
		dest.writeBooleanArray(new boolean[] {this.IsSingleMeal});
		dest.writeString(this.LastOperator);
		dest.writeString(this.CreateOperator);
	}
	
	/**
	 * The Parcelable contract needs this to rebuild instances; newArray only allocates an array of
	 * nulls.
	 */
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<MealTotalDetail> CREATOR = new Parcelable.Creator<MealTotalDetail>() {
	    public MealTotalDetail createFromParcel(Parcel in) {
	        return new MealTotalDetail(in);
	    }
	
	    public MealTotalDetail[] newArray(int size) {
	        return new MealTotalDetail[size];
	    }
	};
	
	/**
	 * Called by CREATOR; fills every field by delegating to readFromParcel.
	 */
	public MealTotalDetail (Parcel in)
	{
		readFromParcel(in);
	}
	
	/**
	 * Public, so an existing instance can also be refilled from a Parcel positioned at the start
	 * of this object's data.
	 */
	public void readFromParcel(Parcel in) {
		// Booleans are read back through a one-element array
		boolean[] flag = new boolean[1];
		this.id = in.readLong();
		this.BillNo = in.readString();
		this.MealSerialNo = in.readLong();
		this.RoomNo = in.readString();
		this.BrandNo = in.readString();
		this.BrandName = in.readString();
		this.UnitPrice = in.readFloat();
		this.Quantity = in.readLong();
		this.SaleKindID = in.readString();
		this.TakeKindID = in.readString();
		this.StoreKindID = in.readString();
		this.MealOutGroup = in.readLong();
		this.CreateStationID = in.readString();
		this.CreateDateTime = in.readString();
		this.MealBatchNo = in.readString();
		this.TakeKindName = in.readString();
		this.PlusOrMinus = in.readString();
		this.SaleKindName = in.readString();
		in.readBooleanArray(flag);
		this.MealFeeFlag = flag[0];
		this.MealSaleKindShortName = in.readString();
		this.SalePrice = in.readFloat();
		// Reusing flag here works because MealFeeFlag already holds its own copy of the first
		// value.
		in.readBooleanArray(flag);
		this.IsSingleMeal = flag[0];
		this.LastOperator = in.readString();
		this.CreateOperator = in.readString();
	}

}
