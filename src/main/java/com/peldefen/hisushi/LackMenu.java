/*
 * Parcelable record of one unavailable menu entry. id is the local row key, ID is the menu ID that
 * LackMenuHelper matches, and UnorderableTypeID is the type code. Parcel writing and reading use
 * the same field order: id, ID, then UnorderableTypeID.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class LackMenu implements Parcelable {
	private Long id;
	private String ID;
	private String UnorderableTypeID;

	public LackMenu() {

	}

	/**
	 * Shallow copy of all three fields from fromItem.
	 */
	public void Copy(LackMenu fromItem) {
		id = fromItem.id;
		ID = fromItem.ID;
		UnorderableTypeID = fromItem.UnorderableTypeID;
	}

	public Long getid() {
		return id;
	}

	public void setid(Long _id) {
		this.id = _id;
	}

	public String getID() {
		return ID;
	}

	public void setID(String _ID) {
		this.ID = _ID;
	}

	public String getUnorderableTypeID() {
		return UnorderableTypeID;
	}

	public void setUnorderableTypeID(String _UnorderableTypeID) {
		this.UnorderableTypeID = _UnorderableTypeID;
	}

	public LackMenu(Parcel source) {
		readFromParcel(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeLong unboxes id, so id must be non-null before parceling.
		dest.writeLong(id);
		dest.writeString(ID);
		dest.writeString(UnorderableTypeID);
	}

	public void readFromParcel(Parcel source) {
		id = source.readLong();
		ID = source.readString();
		UnorderableTypeID = source.readString();
	}

	public static final Creator<LackMenu> CREATOR = new Creator<LackMenu>() {
		@Override
		public LackMenu createFromParcel(Parcel source) {
			return new LackMenu(source);
		}

		@Override
		public LackMenu[] newArray(int size) {
			return new LackMenu[size];
		}
	};

}
