/*
 * Holds one menu item's fields and moves them between components as a Parcelable. writeToParcel
 * and readFromParcel must handle the fields in the same order, and each Boolean travels as a
 * one-element boolean array. The item also supplies a category name to the index list through
 * getDataForIndex, and fixed values for the extra columns that MenuItemBaseAdapter displays.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import jalnedex.ui.IIndexable;

public class MenuItem implements Parcelable, IIndexable {
	private Long id;
	private String ID;
	private String UnitTypeName;
	private Float SalePrice;
	private String BrandNo;
	private String BrandName;
	private Boolean IsNew;
	private Boolean IsWell;
	private Boolean IsPromoted;
	private String Remarks;
	private String SupplyDayList;
	private String SupplyIntervalList;
	private String UnorderableTypeID;
	private String AvailableStoreList;
	private String AvailableSourceList;
	private Boolean IsComboMenu;
	private Boolean HasSeasonings;
	
	/**
	 * Category name and sequence number that place the item within the indexed list.
	 */
	private String IndexCategoryName;
	private Long IndexSeqNo;
	
	public MenuItem() {
	}
	
	/**
	 * Copies every field reference from fromItem into this item, so both items then share the same
	 * String and boxed values.
	 */
	public void Copy(MenuItem fromItem) {
		this.id = fromItem.id;
		this.ID = fromItem.ID;
		this.UnitTypeName = fromItem.UnitTypeName;
		this.SalePrice = fromItem.SalePrice;
		this.BrandNo = fromItem.BrandNo;
		this.BrandName = fromItem.BrandName;
		this.IsNew = fromItem.IsNew;
		this.IsWell = fromItem.IsWell;
		this.IsPromoted = fromItem.IsPromoted;
		this.Remarks = fromItem.Remarks;
		this.SupplyDayList = fromItem.SupplyDayList;
		this.SupplyIntervalList = fromItem.SupplyIntervalList;
		this.UnorderableTypeID = fromItem.UnorderableTypeID;
		this.AvailableStoreList = fromItem.AvailableStoreList;
		this.AvailableSourceList = fromItem.AvailableSourceList;
		this.IsComboMenu = fromItem.IsComboMenu;
		this.HasSeasonings = fromItem.HasSeasonings;
		this.IndexCategoryName = fromItem.IndexCategoryName;
		this.IndexSeqNo = fromItem.IndexSeqNo;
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

	public String getUnitTypeName() {
		return UnitTypeName;
	}

	public void setUnitTypeName(String UnitTypeName) {
		this.UnitTypeName = UnitTypeName;
	}

	public Float getSalePrice() {
		return SalePrice;
	}

	public void setSalePrice(Float SalePrice) {
		this.SalePrice = SalePrice;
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

	public Boolean getIsNew() {
		return IsNew;
	}

	public void setIsNew(Boolean IsNew) {
		this.IsNew = IsNew;
	}

	public Boolean getIsWell() {
		return IsWell;
	}

	public void setIsWell(Boolean IsWell) {
		this.IsWell = IsWell;
	}

	public Boolean getIsPromoted() {
		return IsPromoted;
	}

	public void setIsPromoted(Boolean IsPromoted) {
		this.IsPromoted = IsPromoted;
	}

	public String getRemarks() {
		return Remarks;
	}

	public void setRemarks(String Remarks) {
		this.Remarks = Remarks;
	}

	public String getSupplyDayList() {
		return SupplyDayList;
	}

	public void setSupplyDayList(String SupplyDayList) {
		this.SupplyDayList = SupplyDayList;
	}

	public String getSupplyIntervalList() {
		return SupplyIntervalList;
	}

	public void setSupplyIntervalList(String SupplyIntervalList) {
		this.SupplyIntervalList = SupplyIntervalList;
	}

	public String getUnorderableTypeID() {
		return UnorderableTypeID;
	}

	public void setUnorderableTypeID(String UnorderableTypeID) {
		this.UnorderableTypeID = UnorderableTypeID;
	}

	public String getAvailableStoreList() {
		return AvailableStoreList;
	}

	public void setAvailableStoreList(String AvailableStoreList) {
		this.AvailableStoreList = AvailableStoreList;
	}

	public String getAvailableSourceList() {
		return AvailableSourceList;
	}

	public void setAvailableSourceList(String AvailableSourceList) {
		this.AvailableSourceList = AvailableSourceList;
	}

	public Boolean getIsComboMenu() {
		return IsComboMenu;
	}

	public void setIsComboMenu(Boolean IsComboMenu) {
		this.IsComboMenu = IsComboMenu;
	}

	public Boolean getHasSeasonings() {
		return HasSeasonings;
	}

	public void setHasSeasonings(Boolean HasSeasonings) {
		this.HasSeasonings = HasSeasonings;
	}

	public String getIndexCategoryName() {
		return IndexCategoryName;
	}

	public void setIndexCategoryName(String IndexCategoryName) {
		this.IndexCategoryName = IndexCategoryName;
	}

	public Long getIndexSeqNo() {
		return IndexSeqNo;
	}

	public void setIndexSeqNo(Long IndexSeqNo) {
		this.IndexSeqNo = IndexSeqNo;
	}

	/**
	 * Rebuilds an item from a Parcel that writeToParcel filled.
	 */
	public MenuItem(Parcel source) {
	       readFromParcel(source);
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written to the parcel.
		return 0;
	}
	
	public static final Parcelable.Creator<MenuItem> CREATOR = new Parcelable.Creator<MenuItem>() {
        public MenuItem createFromParcel(Parcel in) {
            return new MenuItem(in);
        }

        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };
    
    /**
     * id, SalePrice, IndexSeqNo and every Boolean field are unboxed here, so each must be non-null
     * before the item is written. The field order must match readFromParcel exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeLong(id);
    	dest.writeString(ID);
    	dest.writeString(UnitTypeName);
    	dest.writeFloat(SalePrice);
    	dest.writeString(BrandNo);
    	dest.writeString(BrandName);
    	dest.writeBooleanArray(new boolean[]{IsNew});
    	dest.writeBooleanArray(new boolean[]{IsWell});
    	dest.writeBooleanArray(new boolean[]{IsPromoted});
    	dest.writeString(Remarks);
    	dest.writeString(SupplyDayList);
    	dest.writeString(SupplyIntervalList);
    	dest.writeString(UnorderableTypeID);
    	dest.writeString(AvailableStoreList);
    	dest.writeString(AvailableSourceList);
    	dest.writeBooleanArray(new boolean[]{IsComboMenu});
    	dest.writeBooleanArray(new boolean[]{HasSeasonings});
    	dest.writeString(IndexCategoryName);
    	dest.writeLong(IndexSeqNo);
    }
 
    public void readFromParcel(Parcel source) {
    	// One array is reused for every boolean. Its length of 1 matches the one-element arrays
    	// written by writeToParcel.
    	boolean[] bools = new boolean[1];
    	id = source.readLong();
    	ID = source.readString();
    	UnitTypeName = source.readString();
    	SalePrice = source.readFloat();
    	BrandNo = source.readString();
    	BrandName = source.readString();
    	source.readBooleanArray(bools);
    	IsNew = bools[0];
    	source.readBooleanArray(bools);
    	IsWell = bools[0];
    	source.readBooleanArray(bools);
    	IsPromoted = bools[0];
    	Remarks = source.readString();
    	SupplyDayList = source.readString();
    	SupplyIntervalList = source.readString();
    	UnorderableTypeID = source.readString();
    	AvailableStoreList = source.readString();
    	AvailableSourceList = source.readString();
    	source.readBooleanArray(bools);
    	IsComboMenu = bools[0];
    	source.readBooleanArray(bools);
    	HasSeasonings = bools[0];
    	IndexCategoryName = source.readString();
    	IndexSeqNo = source.readLong();
    }

    /* 以下代碼來自 IIndexable interface */
	@Override
	public String getDataForIndex() {
		// The index list groups and labels items by this category name.
		return getIndexCategoryName();
	}
	

	
	@Override
	public boolean equals (Object object)
	{
	   boolean sameSame = false;

	   if (object != null && object instanceof Long)
	   {
	     sameSame = object.equals(this.id);
	   }

	   return sameSame;
	}
	
	@Override
	public int hashCode()
	{
	   int hashcode = 0;
	   // The hash comes from id alone, so id must be set before the item is placed in a hash-based
	   // collection.
	   hashcode = id.hashCode();
	   return hashcode;
	}

	public Category GetCategory(Context context) {
		
		return null;
	}
	
	/**
	 * Returns the same value as getUnitTypeName.
	 */
	public String getUnitName() {
		return UnitTypeName;
	}

	/**
	 * This getter and the ones after it return an empty string for every item, and
	 * MenuItemBaseAdapter shows those values in its rows.
	 */
	public String getPhonetics() {
		return "";
	}

	public String getStoreKindID() {
		return "";
	}

	public String getHasExtraInfo() {
		return "";
	}

	public String getRestaurantID() {
		return "";
	}

	public String getMethod() {
		return "";
	}
}
