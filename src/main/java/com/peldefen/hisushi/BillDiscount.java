/*
 * Holds one discount entry of a bill as boxed fields with getters and setters. An instance can be
 * copied from another one or passed between Android components as a Parcel. writeToParcel and
 * readFromParcel handle the fields in the same fixed order, which is what lets the Parcel
 * constructor and CREATOR rebuild an equal object, so the two must be edited together. Each
 * Boolean travels as a one-element boolean array.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class BillDiscount implements Parcelable {

	/**
	 * Lower-case id (a Long) and upper-case ID (a String) are separate fields, each with its own
	 * getter, setter and parcel slot.
	 */
	private Long id;

	private String ID;

	private String BillNo;

	private String DiscountID;

	private String Code;

	private String Description;

	private Long DiscountTypeID;

	private Float DiscountRate;

	private Float DiscountMoney;

	private String VendorID;

	private Float ReimbursementRate;

	private Float ReimbursementMoney;

	private Long Quantity;

	private Float Amount;

	private Float ReimbursementAmount;

	private Float DiscountAmount;

	private Boolean IsCompatibleWithVIP;

	private Boolean EnableARTransaction;

	/**
	 * Assigns every field from fromItem by reference. All fields are immutable wrapper or String
	 * types, so the two objects share values without either being able to change the other's
	 * through them.
	 */
	public void Copy(BillDiscount fromItem) {
		id = fromItem.id;
		ID = fromItem.ID;
		BillNo = fromItem.BillNo;
		DiscountID = fromItem.DiscountID;
		Code = fromItem.Code;
		Description = fromItem.Description;
		DiscountTypeID = fromItem.DiscountTypeID;
		DiscountRate = fromItem.DiscountRate;
		DiscountMoney = fromItem.DiscountMoney;
		VendorID = fromItem.VendorID;
		ReimbursementRate = fromItem.ReimbursementRate;
		ReimbursementMoney = fromItem.ReimbursementMoney;
		Quantity = fromItem.Quantity;
		Amount = fromItem.Amount;
		ReimbursementAmount = fromItem.ReimbursementAmount;
		DiscountAmount = fromItem.DiscountAmount;
		IsCompatibleWithVIP = fromItem.IsCompatibleWithVIP;
		EnableARTransaction = fromItem.EnableARTransaction;
	}

	public Long getid() {
		return this.id;
	}

	public void setid(Long id) {
		this.id = id;
	}

	public String getID() {
		return this.ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getBillNo() {
		return this.BillNo;
	}

	public void setBillNo(String BillNo) {
		this.BillNo = BillNo;
	}

	public String getDiscountID() {
		return this.DiscountID;
	}

	public void setDiscountID(String DiscountID) {
		this.DiscountID = DiscountID;
	}

	public String getCode() {
		return this.Code;
	}

	public void setCode(String Code) {
		this.Code = Code;
	}

	public String getDescription() {
		return this.Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public Long getDiscountTypeID() {
		return this.DiscountTypeID;
	}

	public void setDiscountTypeID(Long DiscountTypeID) {
		this.DiscountTypeID = DiscountTypeID;
	}

	public Float getDiscountRate() {
		return this.DiscountRate;
	}

	public void setDiscountRate(Float DiscountRate) {
		this.DiscountRate = DiscountRate;
	}

	public Float getDiscountMoney() {
		return this.DiscountMoney;
	}

	public void setDiscountMoney(Float DiscountMoney) {
		this.DiscountMoney = DiscountMoney;
	}

	public String getVendorID() {
		return this.VendorID;
	}

	public void setVendorID(String VendorID) {
		this.VendorID = VendorID;
	}

	public Float getReimbursementRate() {
		return this.ReimbursementRate;
	}

	public void setReimbursementRate(Float ReimbursementRate) {
		this.ReimbursementRate = ReimbursementRate;
	}

	public Float getReimbursementMoney() {
		return this.ReimbursementMoney;
	}

	public void setReimbursementMoney(Float ReimbursementMoney) {
		this.ReimbursementMoney = ReimbursementMoney;
	}

	public Long getQuantity() {
		return this.Quantity;
	}

	public void setQuantity(Long Quantity) {
		this.Quantity = Quantity;
	}

	public Float getAmount() {
		return this.Amount;
	}

	public void setAmount(Float Amount) {
		this.Amount = Amount;
	}

	public Float getReimbursementAmount() {
		return this.ReimbursementAmount;
	}

	public void setReimbursementAmount(Float ReimbursementAmount) {
		this.ReimbursementAmount = ReimbursementAmount;
	}

	public Float getDiscountAmount() {
		return this.DiscountAmount;
	}

	public void setDiscountAmount(Float DiscountAmount) {
		this.DiscountAmount = DiscountAmount;
	}

	public Boolean getIsCompatibleWithVIP() {
		return this.IsCompatibleWithVIP;
	}

	public void setIsCompatibleWithVIP(Boolean IsCompatibleWithVIP) {
		this.IsCompatibleWithVIP = IsCompatibleWithVIP;
	}

	public Boolean getEnableARTransaction() {
		return this.EnableARTransaction;
	}

	public void setEnableARTransaction(Boolean EnableARTransaction) {
		this.EnableARTransaction = EnableARTransaction;
	}

	// Parcelable

	public BillDiscount() {
	};

	/**
	 * Used by CREATOR; fills the fields by reading the Parcel in the order writeToParcel wrote
	 * them.
	 */
	public BillDiscount(Parcel source) {
		readFromParcel(source);
	}

	@Override
	public int describeContents() {
		// Returning 0 declares that the parcelled content holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Boxed fields are unboxed into writeLong, writeFloat and the boolean array literals, so
		// each is written as a primitive. This sequence of calls defines the parcel layout that
		// readFromParcel mirrors.
		dest.writeLong(id);
		dest.writeString(ID);
		dest.writeString(BillNo);
		dest.writeString(DiscountID);
		dest.writeString(Code);
		dest.writeString(Description);
		dest.writeLong(DiscountTypeID);
		dest.writeFloat(DiscountRate);
		dest.writeFloat(DiscountMoney);
		dest.writeString(VendorID);
		dest.writeFloat(ReimbursementRate);
		dest.writeFloat(ReimbursementMoney);
		dest.writeLong(Quantity);
		dest.writeFloat(Amount);
		dest.writeFloat(ReimbursementAmount);
		dest.writeFloat(DiscountAmount);
		// Each flag is wrapped in a one-element array, and readFromParcel reads it back into an
		// array of that same length 1.
		dest.writeBooleanArray(new boolean[] { IsCompatibleWithVIP });
		dest.writeBooleanArray(new boolean[] { EnableARTransaction });
	}

	public void readFromParcel(Parcel source) {
		// One length-1 array is reused for both flags; readBooleanArray fills it in place, so each
		// value is taken out before the next read overwrites it.
		boolean[] inArray = new boolean[1];
		id = source.readLong();
		ID = source.readString();
		BillNo = source.readString();
		DiscountID = source.readString();
		Code = source.readString();
		Description = source.readString();
		// Read order must match writeToParcel exactly. For example, swapping the DiscountRate and
		// DiscountMoney reads would silently exchange the two values, since both are floats.
		DiscountTypeID = source.readLong();
		DiscountRate = source.readFloat();
		DiscountMoney = source.readFloat();
		VendorID = source.readString();
		ReimbursementRate = source.readFloat();
		ReimbursementMoney = source.readFloat();
		Quantity = source.readLong();
		Amount = source.readFloat();
		ReimbursementAmount = source.readFloat();
		DiscountAmount = source.readFloat();
		source.readBooleanArray(inArray);
		IsCompatibleWithVIP = inArray[0];
		source.readBooleanArray(inArray);
		EnableARTransaction = inArray[0];
	}

	/**
	 * Android uses CREATOR to rebuild instances and arrays when unparcelling; newArray only
	 * allocates empty slots.
	 */
	public static final Parcelable.Creator<BillDiscount> CREATOR = new Parcelable.Creator<BillDiscount>() {
		public BillDiscount createFromParcel(Parcel source) {
			return new BillDiscount(source);
		}

		public BillDiscount[] newArray(int size) {
			return new BillDiscount[size];
		}
	};

}
