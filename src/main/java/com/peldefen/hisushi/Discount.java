/*
 * Represents one discount as a plain data holder that can pass between Android components as a
 * Parcelable and be indexed for display through IIndexable. Copy overwrites every field from
 * another instance by plain assignment, so both objects then share the same String and boxed
 * values. writeToParcel and readFromParcel move the fields in one fixed sequence, and CREATOR
 * builds new instances through the Parcel constructor, which hands off to readFromParcel. The list
 * screen uses LimitedCount, IsCompatibleWithVIP and DiscountTypeID to filter entries and to limit
 * the quantity chosen.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

import jalnedex.ui.IIndexable;

public class Discount implements Parcelable, IIndexable {	
	
	/**
	 * A numeric id kept apart from the string ID below; DiscountActivity sets it to 0 before
	 * handing a selected discount back.
	 */
	private Long id;
	private String ID;
	private String Code;
	private String Description;
	/**
	 * DiscountActivity keeps or drops entries by whether this equals 1, depending on its Type
	 * extra.
	 */
	private Long DiscountTypeID;
	private String DiscountTypeName;
	private Float DiscountRate;
	private Float DiscountMoney;
	private String BeginDateTime;
	private String EndDateTime;
	private String VendorID;
	private String VendorName;
	private Float ReimbursementRate;
	private Float ReimbursementMoney;
	/**
	 * DiscountActivity uses this as the highest selectable quantity and shows 9999 as a maximum of
	 * 99.
	 */
	private Long LimitedCount;
	/**
	 * When the caller reports a VIP, DiscountActivity drops discounts whose flag here is false.
	 */
	private Boolean IsCompatibleWithVIP;
	private Boolean EnableARTransaction;
	
	public Discount() {
	};

	/**
	 * A field added to the class must be added here and in both parcel methods, or copying or
	 * parcelling will lose it.
	 */
	public void Copy(Discount fromItem) {
		this.id = fromItem.id;
		this.ID = fromItem.ID;
		this.Code = fromItem.Code;
		this.Description = fromItem.Description;
		this.DiscountTypeID = fromItem.DiscountTypeID;
		this.DiscountTypeName = fromItem.DiscountTypeName;		
		this.DiscountRate = fromItem.DiscountRate;
		this.DiscountMoney = fromItem.DiscountMoney;		
		this.BeginDateTime = fromItem.BeginDateTime;
		this.EndDateTime = fromItem.EndDateTime;
		this.VendorID = fromItem.VendorID;
		this.VendorName = fromItem.VendorName;
		this.ReimbursementRate = fromItem.ReimbursementRate;
		this.ReimbursementMoney = fromItem.ReimbursementMoney;
		this.LimitedCount = fromItem.LimitedCount;
		this.IsCompatibleWithVIP = fromItem.IsCompatibleWithVIP;
		this.EnableARTransaction = fromItem.EnableARTransaction;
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
	
	public String getCode() {
		return Code;
	}

	public void setCode(String Code) {
		this.Code = Code;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public Long getDiscountTypeID() {
		return DiscountTypeID;
	}

	public void setDiscountTypeID(Long DiscountTypeID) {
		this.DiscountTypeID = DiscountTypeID;
	}
	
	public String getDiscountTypeName() {
		return DiscountTypeName;
	}

	public void setDiscountTypeName(String DiscountTypeName) {
		this.DiscountTypeName = DiscountTypeName;
	}
	
	public Float getDiscountRate() {
		return DiscountRate;
	}

	public void setDiscountRate(Float DiscountRate) {
		this.DiscountRate = DiscountRate;
	}

	public Float getDiscountMoney() {
		return DiscountMoney;
	}

	public void setDiscountMoney(Float DiscountMoney) {
		this.DiscountMoney = DiscountMoney;
	}
	
	public String getBeginDateTime() {
		return BeginDateTime;
	}

	public void setBeginDateTime(String BeginDateTime) {
		this.BeginDateTime = BeginDateTime;
	}

	public String getEndDateTime() {
		return EndDateTime;
	}

	public void setEndDateTime(String EndDateTime) {
		this.EndDateTime = EndDateTime;
	}

	public String getVendorID() {
		return VendorID;
	}

	public void setVendorID(String VendorID) {
		this.VendorID = VendorID;
	}

	public String getVendorName() {
		return VendorName;
	}

	public void setVendorName(String VendorName) {
		this.VendorName = VendorName;
	}
	
	public Float getReimbursementRate() {
		return ReimbursementRate;
	}

	public void setReimbursementRate(Float ReimbursementRate) {
		this.ReimbursementRate = ReimbursementRate;
	}
	
	public Float getReimbursementMoney() {
		return ReimbursementMoney;
	}

	public void setReimbursementMoney(Float ReimbursementMoney) {
		this.ReimbursementMoney = ReimbursementMoney;
	}
	
	public Long getLimitedCount() {
		return LimitedCount;
	}

	public void setLimitedCount(Long LimitedCount) {
		this.LimitedCount = LimitedCount;
	}
	
	public Boolean getIsCompatibleWithVIP() {
		return IsCompatibleWithVIP;
	}

	public void setIsCompatibleWithVIP(Boolean IsCompatibleWithVIP) {
		this.IsCompatibleWithVIP = IsCompatibleWithVIP;
	}
	
	public Boolean getEnableARTransaction() {
		return EnableARTransaction;
	}

	public void setEnableARTransaction(Boolean EnableARTransaction) {
		this.EnableARTransaction = EnableARTransaction;
	}	
				

	// Construct from Parcel
	public Discount(Parcel source) {
		readFromParcel(source);
	}	

	@Override
	public int describeContents() {
		// Zero declares that the parcelled data holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each Long, Float and Boolean field is unboxed as it is written, so all of them must be
		// non-null before the object is parcelled; the write order must match readFromParcel
		// exactly, because Parcel values carry no names.
		dest.writeLong(id);
		dest.writeString(ID);
		dest.writeString(Code);
		dest.writeString(Description);
		dest.writeLong(DiscountTypeID);
		dest.writeString(DiscountTypeName);		
		dest.writeFloat(DiscountRate);
		dest.writeFloat(DiscountMoney);
		dest.writeString(BeginDateTime);		
		dest.writeString(EndDateTime);
		dest.writeString(VendorID);
		dest.writeString(VendorName);
		dest.writeFloat(ReimbursementRate);
		dest.writeFloat(ReimbursementMoney);
		dest.writeLong(LimitedCount);
		// Each flag is written as its own one-element boolean array, which readFromParcel reads
		// back into a single reused array.
		dest.writeBooleanArray(new boolean[] {IsCompatibleWithVIP});
		dest.writeBooleanArray(new boolean[] {EnableARTransaction});
	}

	public void readFromParcel(Parcel source) {
		id = source.readLong();
		ID = source.readString();
		Code = source.readString();
		Description = source.readString();
		DiscountTypeID = source.readLong();
		DiscountTypeName = source.readString();
		DiscountRate = source.readFloat();
		DiscountMoney = source.readFloat();
		BeginDateTime = source.readString();
		EndDateTime = source.readString();
		VendorID = source.readString();
		VendorName = source.readString();
		ReimbursementRate = source.readFloat();
		ReimbursementMoney = source.readFloat();
		LimitedCount = source.readLong();
		// The same one-element array serves both flags; each value is copied into its field before
		// the next read overwrites it.
		boolean[] b = new boolean[1];
		source.readBooleanArray(b);
		IsCompatibleWithVIP = b[0];
		source.readBooleanArray(b);
		EnableARTransaction = b[0];		
	}

	/**
	 * Parcelable requires this to rebuild instances; newArray only allocates an array of nulls of
	 * the given size.
	 */
	public static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
		@Override
		public Discount createFromParcel(Parcel source) {
			return new Discount(source);
		}

		@Override
		public Discount[] newArray(int size) {
			return new Discount[size];
		}
	};
	
	/**
	 * The discount type name, not the description or code, is the text given for indexing, so
	 * entries of the same type share one index value.
	 */
	@Override
    public String getDataForIndex() {
        return getDiscountTypeName();
    }
}
