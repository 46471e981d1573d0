/*
 * A category record (id, kind ID and name) that can be passed between Android components as a
 * Parcelable and indexed by its display name. writeToParcel and readFromParcel must keep the same
 * field order. equals and hashCode are based only on id.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

import jalnedex.ui.IIndexable;

public class Category implements Parcelable, IIndexable {
	private Long id;
	private String DisplayKindID;
	private String DisplayKindName;
	
	
	public Category() {
		super();
	}
	
	/**
	 * This copies all three fields from fromItem; the strings are shared, not duplicated.
	 */
	public void Copy(Category fromItem)
	{
		this.id = fromItem.id;
		this.DisplayKindID = fromItem.DisplayKindID;
		this.DisplayKindName = fromItem.DisplayKindName;
	}
	
	public Long getid() {
		return id;
	}
	
	public void setid(Long id) {
		this.id = id;
	}
	
	public String getDisplayKindID() {
		return DisplayKindID;
	}
	
	public void setDisplayKindID(String DisplayKindID) {
		this.DisplayKindID = DisplayKindID;
	}

	public String getDisplayKindName() {
		return DisplayKindName;
	}
	
	public void setDisplayKindName(String DisplayKindName) {
		this.DisplayKindName = DisplayKindName;
	}
	  
	public Category(Parcel source) {
		readFromParcel(source);
	}
	
	@Override
	public int describeContents() {		
		return 0;
	}

	public static final Creator<Category> CREATOR = new Creator<Category>() {

		@Override
		public Category createFromParcel(Parcel source) {
			return new Category(source);
		}

		@Override
		public Category[] newArray(int size) {
			return new Category[size];
		}

	};
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeLong unboxes id, so id must be set before parceling or this throws.
		dest.writeLong(id);
		dest.writeString(DisplayKindID);
		dest.writeString(DisplayKindName);
	}
	
	public void readFromParcel(Parcel source) {			
		id = source.readLong();
		DisplayKindID = source.readString();
		DisplayKindName = source.readString();
	}
	
	// A Category equals a Long holding the same id
	@Override
	public boolean equals(Object object) {
		boolean sameSame = false;
		if (object != null && object instanceof Long) {
			sameSame = object.equals(this.id);
		    }
		    return sameSame;	
	    }
		
	/**
	 * id must be set before the object is hashed, because a null id throws here.
	 */
	public int hashCode() {		    
		return this.id.hashCode();
	}

	@Override
	public String getDataForIndex() {
		return getDisplayKindName();
	}
}
