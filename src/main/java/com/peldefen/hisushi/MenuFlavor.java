/*
 * Holds one flavor record with plain getters and setters and can be passed between components as a
 * Parcelable. The fields are id, MenuID, BrandNo, BrandName, FlavorID, Name and SeqNo. Copy
 * overwrites every field in place from another instance, so this object stays the one any list
 * refers to. CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuFlavor implements Parcelable {
	private Long id;
	private String MenuID;
	private String BrandNo;
	private String BrandName;
	private String FlavorID;
	private String Name;
	private Long SeqNo;
	
	public void Copy(MenuFlavor fromItem) {
		id = fromItem.id;
		MenuID = fromItem.MenuID;
		BrandNo = fromItem.BrandNo;
		BrandName = fromItem.BrandName;
		FlavorID = fromItem.FlavorID;
		Name = fromItem.Name;
		SeqNo = fromItem.SeqNo;
	}
	
	public Long getid() {
		return id;
	}
	
	public void setid(Long id) {
		this.id = id;
	}
	
	public String getMenuID() {
		return MenuID;
	}
	
	public void setMenuID(String MenuID) {
		this.MenuID = MenuID;
	}
	
	public String getBrandNo() {
		return BrandNo;
	}
	
	public void setBrandNo(String BrandNo) {
		this.BrandNo = BrandNo;
	}
	
	public String getBrandName() {
		return BrandName;
	}
	
	public void setBrandName(String BrandName) {
		this.BrandName = BrandName;
	}
	
	public String getFlavorID() {
		return FlavorID;
	}
	
	public void setFlavorID(String FlavorID) {
		this.FlavorID = FlavorID;
	}
	
	public String getName() {
		return Name;
	}
	
	public void setName(String Name) {
		this.Name = Name;
	}
	
	public Long getSeqNo() {
		return SeqNo;
	}
	
	public void setSeqNo(Long SeqNo) {
		this.SeqNo = SeqNo;
	}
	
	/**
	 * The framework uses this creator to unmarshal instances from a Parcel, including arrays of
	 * them.
	 */
	public static final Parcelable.Creator<MenuFlavor> CREATOR
			= new Parcelable.Creator<MenuFlavor>() {
				public MenuFlavor createFromParcel(Parcel source) {
					return new MenuFlavor(source);
				}

				public MenuFlavor[] newArray(int size) {
					return new MenuFlavor[size];
				}
			};

	public MenuFlavor(Parcel source) {
		readFromParcel(source);
	}

	public MenuFlavor() {
	}

	/**
	 * 0 means the parcel holds no special objects such as file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * A Parcel stores values by position, so this order (a long, five strings, a long) is the
	 * format that readFromParcel must mirror.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(MenuID);
		dest.writeString(BrandNo);
		dest.writeString(BrandName);
		dest.writeString(FlavorID);
		dest.writeString(Name);
		dest.writeLong(SeqNo);
	}

	/**
	 * Reads in exactly the order writeToParcel wrote. Any field added to one method must be added
	 * at the same place in the other.
	 */
	public void readFromParcel(Parcel source) {
		id = source.readLong();
		MenuID = source.readString();
		BrandNo = source.readString();
		BrandName = source.readString();
		FlavorID = source.readString();
		Name = source.readString();
		SeqNo = source.readLong();
	}
}
