/*
 * Holds an id, an OperatorID string and four Float limits, covering item and bill discounts by
 * rate and by money. Copy overwrites one instance from another. The Parcelable methods let an
 * instance travel in an Intent: writeToParcel and readFromParcel use the same field order, and
 * CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscountQuota implements Parcelable {
	private Long id;
	public Long getid() {
		return id;
	}
	
	public void setid(Long id) {
		this.id = id;
	}
	
	private String OperatorID;
	public String getOperatorID() {
		return OperatorID;
	}
	
	public void setOperatorID(String OperatorID) {
		this.OperatorID = OperatorID;
	}
	
	private Float MaxItemDiscountRate;
	public Float getMaxItemDiscountRate() {
		return MaxItemDiscountRate;
	}
	
	public void setMaxItemDiscountRate(Float MaxItemDiscountRate) {
		this.MaxItemDiscountRate = MaxItemDiscountRate;
	}
	
	private Float MaxItemDiscountMoney;
	public Float getMaxItemDiscountMoney() {
		return MaxItemDiscountMoney;
	}
	
	public void setMaxItemDiscountMoney(Float MaxItemDiscountMoney) {
		this.MaxItemDiscountMoney = MaxItemDiscountMoney;
	}
	
	private Float MaxBillDiscountRate;
	public Float getMaxBillDiscountRate() {
		return MaxBillDiscountRate;
	}
	
	public void setMaxBillDiscountRate(Float MaxBillDiscountRate) {
		this.MaxBillDiscountRate = MaxBillDiscountRate;
	}
	
	private Float MaxBillDiscountMoney;
	public Float getMaxBillDiscountMoney() {
		return MaxBillDiscountMoney;
	}
	
	public void setMaxBillDiscountMoney(Float MaxBillDiscountMoney) {
		this.MaxBillDiscountMoney = MaxBillDiscountMoney;
	}
	
	public DiscountQuota () {
		super();
	}

	/**
	 * Each field is assigned directly. Long, Float and String are immutable, so the two instances
	 * do not affect each other after the copy.
	 */
	public void Copy(DiscountQuota fromItem) {
		this.id = fromItem.id;
		this.OperatorID = fromItem.OperatorID;
		this.MaxItemDiscountRate = fromItem.MaxItemDiscountRate;
		this.MaxItemDiscountMoney = fromItem.MaxItemDiscountMoney;
		this.MaxBillDiscountRate = fromItem.MaxBillDiscountRate;
		this.MaxBillDiscountMoney = fromItem.MaxBillDiscountMoney;

	}
	


	@Override
	public int describeContents() {
		// Returning 0 declares that the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeLong and writeFloat unbox their arguments, so id and all four Float fields must be
		// non-null here or a NullPointerException is thrown. writeString accepts a null
		// OperatorID.
		dest.writeLong(id);
		dest.writeString(OperatorID);
		dest.writeFloat(MaxItemDiscountRate);
		dest.writeFloat(MaxItemDiscountMoney);
		dest.writeFloat(MaxBillDiscountRate);
		dest.writeFloat(MaxBillDiscountMoney);
	}
	
	public DiscountQuota(Parcel source) {
		readFromParcel(source);
	}


	/**
	 * Fields are read in exactly the order writeToParcel writes them: one long, one string, then
	 * four floats. Changing either method alone would shift every later value.
	 */
	public void readFromParcel(Parcel source) {
		id = source.readLong();
		OperatorID = source.readString();
		MaxItemDiscountRate = source.readFloat();
		MaxItemDiscountMoney = source.readFloat();
		MaxBillDiscountRate = source.readFloat();
		MaxBillDiscountMoney = source.readFloat();
	}

	public static final Creator<DiscountQuota> CREATOR = new Creator<DiscountQuota>() {
		@Override
		public DiscountQuota createFromParcel(Parcel source) {
			return new DiscountQuota(source);
		}
		
		@Override
		public DiscountQuota[] newArray(int size) {
			return new DiscountQuota[size];
		}
	};

}
