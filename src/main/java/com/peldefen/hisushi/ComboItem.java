/*
 * Carries one combo item's fields, copies them from another item, and sends them through an
 * Android Parcel. writeToParcel and readFromParcel must handle the fields in the same order,
 * because Parcel values are read back by position. CREATOR rebuilds instances through the Parcel
 * constructor, and getNameWithQuantity builds a display label.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class ComboItem implements Parcelable {

	/**
	 * id and ID are separate fields: getid and setid reach this Long, while getID and setID reach
	 * the String below.
	 */
	private Long id;
	private String ID;
	private String SetID;
	private String MenuID;
	private String ItemNo;
	private String ItemName;
	private String UnitName;
	private Float Price;
	private Boolean CanDuplicate;
	private Long MinQuantity;
	private Long MaxQuantity;
	private Long UnitQuantity;

	/**
	 * Assigns each field from fromItem; the Strings, boxed numbers and Boolean are shared objects,
	 * and all of them are immutable.
	 */
	public void Copy(ComboItem fromItem) {
		this.id = fromItem.id;
		this.ID = fromItem.ID;
		this.SetID = fromItem.SetID;
		this.MenuID = fromItem.MenuID;
		this.ItemNo = fromItem.ItemNo;
		this.ItemName = fromItem.ItemName;
		this.UnitName = fromItem.UnitName;
		this.Price = fromItem.Price;
		this.CanDuplicate = fromItem.CanDuplicate;
		this.MinQuantity = fromItem.MinQuantity;
		this.MaxQuantity = fromItem.MaxQuantity;
		this.UnitQuantity = fromItem.UnitQuantity;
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

	public String getSetID() {
		return SetID;
	}

	public void setSetID(String SetID) {
		this.SetID = SetID;
	}

	public String getMenuID() {
		return MenuID;
	}

	public void setMenuID(String MenuID) {
		this.MenuID = MenuID;
	}

	public String getItemNo() {
		return ItemNo;
	}

	public void setItemNo(String ItemNo) {
		this.ItemNo = ItemNo;
	}

	public String getItemName() {
		return ItemName;
	}

	public void setItemName(String ItemName) {
		this.ItemName = ItemName;
	}

	public String getUnitName() {
		return UnitName;
	}

	public void setUnitName(String UnitName) {
		this.UnitName = UnitName;
	}

	public Float getPrice() {
		return Price;
	}

	public void setPrice(Float Price) {
		this.Price = Price;
	}

	public Boolean getCanDuplicate() {
		return CanDuplicate;
	}

	public void setCanDuplicate(Boolean CanDuplicate) {
		this.CanDuplicate = CanDuplicate;
	}

	public Long getMinQuantity() {
		return MinQuantity;
	}

	public void setMinQuantity(Long MinQuantity) {
		this.MinQuantity = MinQuantity;
	}

	public Long getMaxQuantity() {
		return MaxQuantity;
	}

	public void setMaxQuantity(Long MaxQuantity) {
		this.MaxQuantity = MaxQuantity;
	}

	public Long getUnitQuantity() {
		return UnitQuantity;
	}

	public void setUnitQuantity(Long UnitQuantity) {
		this.UnitQuantity = UnitQuantity;
	}

	/**
	 * The platform reads this static field to turn a Parcel back into a ComboItem, and calls
	 * newArray when it needs an array of them.
	 */
	public static final Parcelable.Creator<ComboItem> CREATOR = new Parcelable.Creator<ComboItem>() {

		@Override
		public ComboItem createFromParcel(Parcel source) {
			return new ComboItem(source);
		}

		@Override
		public ComboItem[] newArray(int size) {
			return new ComboItem[size];
		}
	};

	public ComboItem() {

	}

	public ComboItem(Parcel source) {
		readFromParcel(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Every boxed field must be non-null here, because writeLong, writeFloat and the boolean
		// array unbox them.
		dest.writeLong(id);
		dest.writeString(ID);
		dest.writeString(SetID);
		dest.writeString(MenuID);
		dest.writeString(ItemNo);
		dest.writeString(ItemName);
		dest.writeString(UnitName);
		dest.writeFloat(Price);
		// The Boolean is written as a one-element boolean array, which readFromParcel reads back
		// into an array of the same length.
		dest.writeBooleanArray(new boolean[] { CanDuplicate });
		dest.writeLong(MinQuantity);
		dest.writeLong(MaxQuantity);
		dest.writeLong(UnitQuantity);

	}

	public void readFromParcel(Parcel source) {
		// readBooleanArray fills an existing array, and its length must match the length written,
		// which is 1.
		boolean[] bools = new boolean[1];

		// The order here matches writeToParcel: one long, six strings, a float, the boolean array,
		// then three longs.
		id = source.readLong();
		ID = source.readString();
		SetID = source.readString();
		MenuID = source.readString();
		ItemNo = source.readString();
		ItemName = source.readString();
		UnitName = source.readString();
		Price = source.readFloat();
		source.readBooleanArray(bools);
		CanDuplicate = bools[0];
		MinQuantity = source.readLong();
		MaxQuantity = source.readLong();
		UnitQuantity = source.readLong();

	}

	/**
	 * ItemName "Salmon" with UnitQuantity 2 gives "Salmon(2)"; a null field is appended as the
	 * text "null".
	 */
	public String getNameWithQuantity() {
		return new StringBuilder().append(ItemName).append("(")
				.append(UnitQuantity).append(")").toString();
	}

}
