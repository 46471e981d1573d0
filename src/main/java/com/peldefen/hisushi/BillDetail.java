/*
 * Holds one bill detail record as plain fields with getters and setters. Copy overwrites every
 * field from another instance. writeToParcel and readFromParcel move the fields through a Parcel
 * in one fixed order, so instances can travel in Intents, as BillDetailActivity does under its
 * KEY. getType classifies the record as Primary or SubItem from ParentID.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class BillDetail implements Parcelable
{
	/**
	 * The lower-case id (a Long) and the upper-case ID (a String) are separate fields, each with
	 * its own accessors.
	 */
	private Long id;
	private String BillNo;
	private String TableID;
	private String ID;
	private String ParentID;
	private String BrandNo;
	private String BrandName;
	private Long Quantity;
	private String UnitTypeName;
	private String Source;
	private Long SeqNo;
	private String Flavors;
	private Boolean IsOnTheHouse;
	private String CreateDateTime;
	
	public BillDetail() {}

	/**
	 * Assigns field by field, so the String, Long and Boolean objects are shared rather than
	 * cloned; these types are immutable. fromItem must be non-null.
	 */
	public void Copy(BillDetail fromItem)
	{
		// Copy every field of the object, including id.
		id = fromItem.id;
		BillNo = fromItem.BillNo;
		TableID = fromItem.TableID;
		ID = fromItem.ID;
		ParentID = fromItem.ParentID;
		BrandNo = fromItem.BrandNo;
		BrandName = fromItem.BrandName;
		Quantity = fromItem.Quantity;
		UnitTypeName = fromItem.UnitTypeName;
		Source = fromItem.Source;
		SeqNo = fromItem.SeqNo;
		Flavors = fromItem.Flavors;
		IsOnTheHouse = fromItem.IsOnTheHouse;
		CreateDateTime = fromItem.CreateDateTime;
	}

	public Long getid() {
		return this.id;
	}

	public void setid(Long id) {
		this.id = id;
	}

	public String getBillNo() {
		return this.BillNo;
	}

	public void setBillNo(String BillNo) {
		this.BillNo = BillNo;
	}

	public String getTableID() {
		return this.TableID;
	}

	public void setTableID(String TableID) {
		this.TableID = TableID;
	}

	public String getID() {
		return this.ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getParentID() {
		return this.ParentID;
	}

	public void setParentID(String ParentID) {
		this.ParentID = ParentID;
	}

	public String getBrandNo() {
		return this.BrandNo;
	}

	public void setBrandNo(String BrandNo) {
		this.BrandNo = BrandNo;
	}

	public String getBrandName() {
		return this.BrandName;
	}

	public void setBrandName(String BrandName) {
		this.BrandName = BrandName;
	}

	public Long getQuantity() {
		return this.Quantity;
	}

	public void setQuantity(Long Quantity) {
		this.Quantity = Quantity;
	}

	public String getUnitTypeName() {
		return this.UnitTypeName;
	}

	public void setUnitTypeName(String UnitTypeName) {
		this.UnitTypeName = UnitTypeName;
	}

	public String getSource() {
		return this.Source;
	}

	public void setSource(String Source) {
		this.Source = Source;
	}

	public Long getSeqNo() {
		return this.SeqNo;
	}

	public void setSeqNo(Long SeqNo) {
		this.SeqNo = SeqNo;
	}

	public String getFlavors() {
		return this.Flavors;
	}

	public void setFlavors(String Flavors) {
		this.Flavors = Flavors;
	}

	public Boolean getIsOnTheHouse() {
		return this.IsOnTheHouse;
	}

	public void setIsOnTheHouse(Boolean IsOnTheHouse) {
		this.IsOnTheHouse = IsOnTheHouse;
	}

	public String getCreateDateTime() {
		return this.CreateDateTime;
	}

	public void setCreateDateTime(String CreateDateTime) {
		this.CreateDateTime = CreateDateTime;
	}

	/**
	 * Reached through CREATOR; readFromParcel restores every field in write order.
	 */
	public BillDetail(Parcel source){
		readFromParcel(source);
	}

	public int describeContents() { 
		return 0; 
	}

	/**
	 * The write order must stay identical to readFromParcel, since a Parcel carries no field
	 * names; a new field must be added at the same place in both. writeLong unboxes id, Quantity
	 * and SeqNo.
	 */
	public void writeToParcel(Parcel dest, int flags){
		dest.writeLong(id);
		dest.writeString(BillNo);
		dest.writeString(TableID);
		dest.writeString(ID);
		dest.writeString(ParentID);
		dest.writeString(BrandNo);
		dest.writeString(BrandName);
		dest.writeLong(Quantity);
		dest.writeString(UnitTypeName);
		dest.writeString(Source);
		dest.writeLong(SeqNo);
		dest.writeString(Flavors);
		// The Boolean travels as a one-element boolean array, which readFromParcel reads back into
		// an array of length 1.
		dest.writeBooleanArray(new boolean[]{IsOnTheHouse});
		dest.writeString(CreateDateTime);
	}

	public void readFromParcel(Parcel source){
		id = source.readLong();
		BillNo = source.readString();
		TableID = source.readString();
		ID = source.readString();
		ParentID = source.readString();
		BrandNo = source.readString();
		BrandName = source.readString();
		Quantity = source.readLong();
		UnitTypeName = source.readString();
		Source = source.readString();
		SeqNo = source.readLong();
		Flavors = source.readString();
		// The length must equal the one written, which is 1.
		boolean[] bools = new boolean[1];
		source.readBooleanArray(bools);
		IsOnTheHouse = bools[0];
		CreateDateTime = source.readString();
	}

	/**  Static field used to regenerate object, individually or as arrays */
	public static final Parcelable.Creator<BillDetail> CREATOR = new Parcelable.Creator<BillDetail>()
			{
		public BillDetail createFromParcel(Parcel pc) 
		{
			return new BillDetail(pc);
		}
		public BillDetail[] newArray(int size) 
		{
			return new BillDetail[size];
		}
			};
	/**
	 * An empty ParentID, or the all-zero GUID compared case-insensitively, gives Primary; any
	 * other value gives SubItem. For example, "" gives Primary. ParentID must be set beforehand,
	 * because isEmpty is called on it.
	 */
	public MenuItemType getType()
	{
		if (getParentID().isEmpty() ||
				getParentID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
			return MenuItemType.Primary;
		}
		return MenuItemType.SubItem;
	}
}
