/*
 * Links a menu brand number to a seasoning ID under its own id. It passes between Android
 * components as a Parcelable, and Copy duplicates another instance's three values into this one.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuSeasoning implements Parcelable {
	private Long id;
	private String BrandNo;
	private Long SeasoningID;

	public MenuSeasoning() {

	}

	/**
	 * fromItem must not be null; the values are copied over, so the two objects share the same
	 * String and Long instances.
	 */
	public void Copy(MenuSeasoning fromItem)
	{
		this.id = fromItem.id;
		this.BrandNo = fromItem.BrandNo;
		this.SeasoningID = fromItem.SeasoningID;
	}

	public Long getid() {
		return id;
	}

	public void setid(Long id) {
		this.id = id;
	}

	public String getBrandNo() {
		return BrandNo;
	}

	public void setBrandNo(String brandNo) {
		BrandNo = brandNo;
	}

	public Long getSeasoningID() {
		return SeasoningID;
	}

	public void setSeasoningID(Long seasoningID) {
		SeasoningID = seasoningID;
	}

	public MenuSeasoning(Parcel source) {
		readFromParcel(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match readFromParcel: a long, a string, then a long.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(BrandNo);
		dest.writeLong(SeasoningID);
	}

	public void readFromParcel(Parcel source) {
		id = source.readLong();
		BrandNo = source.readString();
		SeasoningID = source.readLong();
	}

	/**
	 * The Parcelable framework uses this to rebuild instances through the Parcel constructor and
	 * readFromParcel.
	 */
	public static final Parcelable.Creator<MenuSeasoning> CREATOR = new Parcelable.Creator<MenuSeasoning>() {

		@Override
		public MenuSeasoning createFromParcel(Parcel source) {
			return new MenuSeasoning(source);
		}

		@Override
		public MenuSeasoning[] newArray(int size) {
			return new MenuSeasoning[size];
		}
	};
}
