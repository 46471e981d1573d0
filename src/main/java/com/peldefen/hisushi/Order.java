/*
 * Order-line model with boxed fields, a field-by-field Copy, Parcelable support and helpers that
 * query the seasoning and flavor data sources. writeToParcel and readFromParcel read and write the
 * same fields in the same sequence, because a Parcel is read back strictly by position.
 * writeToParcel unboxes every Long, Float and Boolean field and calls getTime on OrderDateTime, so
 * all of them must be non-null before parceling. Whether an item is primary, a sub-item or a
 * single item is derived from ParentBrandNo and IsCombo.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class Order implements Parcelable {
	private Long id; // Database autoincrement Column
	private String OrderID;
	private String MenuID;
	private String RoomNo;
	private Long SerialNo;
	private String ParentBrandNo;
	private Long ParentMealSerialNo;
	private String BrandNo;
	private String BrandName;
	private String Pinyin;
	private String UnitName;
	private Long Quantity;
	private String Memo;
	private String CategoryID;
	private String PrintGroupID;
	private Float SalePrice;
	private String CategoryName;
	private String Extra;
	private Date OrderDateTime;
	private Boolean IsCombo;
	private String ParentOrderID;
	private Boolean IsOnTheHouse;
	
	public Order() {
	}

	/**
	 * Shallow copy: the Date object is shared, so changing one order's OrderDateTime in place also
	 * changes the other's.
	 */
	public void Copy(Order FromItem) {
		this.id = FromItem.id;
		this.OrderID = FromItem.OrderID;
		this.MenuID = FromItem.MenuID;
		this.RoomNo = FromItem.RoomNo;
		this.SerialNo = FromItem.SerialNo;
		this.BrandNo = FromItem.BrandNo;
		this.BrandName = FromItem.BrandName;
		this.Pinyin = FromItem.Pinyin;
		this.UnitName = FromItem.UnitName;
		this.Quantity = FromItem.Quantity;
		this.Memo = FromItem.Memo;
		this.ParentOrderID = FromItem.ParentOrderID;
		this.ParentBrandNo = FromItem.ParentBrandNo;
		this.ParentMealSerialNo = FromItem.ParentMealSerialNo;
		this.CategoryID = FromItem.CategoryID;
		this.CategoryName = FromItem.CategoryName;
		this.SalePrice = FromItem.SalePrice;
		this.IsCombo = FromItem.IsCombo;
		this.PrintGroupID = FromItem.PrintGroupID;
		this.Extra = FromItem.Extra;
		this.OrderDateTime = FromItem.OrderDateTime;
		this.IsOnTheHouse = FromItem.IsOnTheHouse;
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
	public String getOrderID() {
		return OrderID;
	}
	public void setOrderID(String OrderID) {
		this.OrderID = OrderID;
	}
	public String getRoomNo() {
		return RoomNo;
	}
	public void setRoomNo(String RoomNo) {
		this.RoomNo = RoomNo;
	}
	public Long getSerialNo() {
		return SerialNo;
	}
	public void setSerialNo(Long SerialNo) {
		this.SerialNo = SerialNo;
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
	public String getPinyin() {
		return Pinyin;
	}
	public void setPinyin(String Pinyin) {
		this.Pinyin = Pinyin;
	}	
	public String getUnitName() {
		return UnitName;
	}
	public void setUnitName(String UnitName) {
		this.UnitName = UnitName;
	}
	public Long getQuantity() {
		return Quantity;
	}
	public void setQuantity(Long Quantity) {
		this.Quantity = Quantity;
	}
	public String getMemo() {
		return Memo;
	}
	public void setMemo(String Memo) {
		this.Memo = Memo;
	}
	public String getParentOrderID() {
		return this.ParentOrderID;
	}

	public void setParentOrderID(String ParentOrderID) {
		this.ParentOrderID = ParentOrderID;
	}	
	
	public String getParentBrandNo() {
		// Strips spaces again because readFromParcel stores ParentBrandNo without going through
		// the setter; for example " A 12 " becomes "A12". The field must have been set, or this
		// call fails on null.
		return this.ParentBrandNo.replace(" " , "");
	}

	public void setParentBrandNo(String ParentBrandNo) {
		// A null argument throws here, so callers must pass at least an empty string for primary
		// items.
		this.ParentBrandNo = ParentBrandNo.replace(" ", "");
	}
	
	public Long getParentMealSerialNo() {
		return this.ParentMealSerialNo;
	}

	public void setParentMealSerialNo(Long ParentMealSerialNo) {
		this.ParentMealSerialNo = ParentMealSerialNo;
	}
	
	public String getCategoryID() {
		return this.CategoryID;
	}

	public void setCategoryID(String CategoryID) {
		this.CategoryID = CategoryID;
	}
	
	public String getCategoryName() {
		return this.CategoryName;
	}

	public void setCategoryName(String CategoryName) {
		this.CategoryName = CategoryName;
	}	

	public Float getSalePrice() {
		return this.SalePrice;
	}

	public void setSalePrice(Float SalePrice) {
		this.SalePrice = SalePrice;
	}
	
	public Boolean getIsCombo() {
		return this.IsCombo;
	}

	public void setIsCombo(Boolean IsCombo) {
		this.IsCombo = IsCombo;
	}
	
	public String getPrintGroupID() {
		return this.PrintGroupID;
	}

	public void setPrintGroupID(String PrintGroupID) {
		this.PrintGroupID = PrintGroupID;
	}
	
	public String getExtra() {
		return this.Extra;
	}

	public void setExtra(String Extra) {
		this.Extra = Extra;
	}
	
	public Date getOrderDateTime() {
		return this.OrderDateTime;
	}

	public void setOrderDateTime(Date OrderDateTime) {
		this.OrderDateTime = OrderDateTime;
	}	
	
	public Boolean getIsOnTheHouse() {
		return this.IsOnTheHouse;
	}

	public void setIsOnTheHouse(Boolean IsOnTheHouse) {
		this.IsOnTheHouse = IsOnTheHouse;
	}	
	
	
	/**
	 * Android uses CREATOR to rebuild Orders from a Parcel through the Order(Parcel) constructor.
	 */
	public static final Parcelable.Creator<Order> CREATOR
        = new Parcelable.Creator<Order>() {
	    public Order createFromParcel(Parcel in) {
	        return new Order(in);
	    }
	
	    public Order[] newArray(int size) {
	        return new Order[size];
	    }
	};
	
	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}    	


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.OrderID);
		dest.writeString(this.MenuID);
		dest.writeString(this.RoomNo);
		dest.writeLong(this.SerialNo);
		dest.writeString(this.BrandNo);
		dest.writeString(this.BrandName);
		dest.writeString(this.Pinyin);
		dest.writeString(this.UnitName);
		dest.writeLong(this.Quantity);
		dest.writeString(this.Memo);
		dest.writeString(this.ParentOrderID);
		dest.writeString(this.ParentBrandNo);
		dest.writeLong(this.ParentMealSerialNo);
		dest.writeString(this.CategoryID);
		dest.writeString(this.CategoryName);
		dest.writeFloat(this.SalePrice);
		// Each Boolean is written as a one-element array, and readFromParcel reads it back into a
		// buffer of length 1, so both lengths must stay equal.
		boolean[] BooleanArray = new boolean[]{this.IsCombo};
		dest.writeBooleanArray(BooleanArray);
		dest.writeString(this.PrintGroupID);
		dest.writeString(this.Extra);
		// The date travels as epoch milliseconds and is rebuilt with new Date in readFromParcel.
		dest.writeLong(this.OrderDateTime.getTime());
		boolean[] BooleanArray2 = new boolean[]{this.IsOnTheHouse};
		dest.writeBooleanArray(BooleanArray2);
	}
	
	public Order( Parcel in) {
		readFromParcel(in);
	}
	
	public void readFromParcel(Parcel src) {
		// The single one-element buffer is reused for both boolean reads; each value is copied out
		// before the next read overwrites it.
		boolean [] BooleanArray = new boolean[1];
		this.id = src.readLong();
		this.OrderID = src.readString();
		this.MenuID = src.readString();
		this.RoomNo = src.readString();
		this.SerialNo = src.readLong();
		this.BrandNo = src.readString();
		this.BrandName = src.readString();
		this.Pinyin = src.readString();
		this.UnitName = src.readString();
		this.Quantity = src.readLong();
		this.Memo = src.readString();
		this.ParentOrderID = src.readString();
		// Assigned directly, so spaces in the parceled value stay in the field until
		// getParentBrandNo strips them.
		this.ParentBrandNo = src.readString();
		this.ParentMealSerialNo = src.readLong();
		this.CategoryID = src.readString();
		this.CategoryName = src.readString();
		this.SalePrice = src.readFloat();
		src.readBooleanArray(BooleanArray);
		this.IsCombo = BooleanArray[0];
		this.PrintGroupID = src.readString();
		this.Extra = src.readString();
		this.OrderDateTime = new Date(src.readLong());
		src.readBooleanArray(BooleanArray);
		this.IsOnTheHouse = BooleanArray[0];		
	}
	
	/**
	 * Opens its own MenuFlavorsDataSource and asks whether this order's MenuID has a seasoning,
	 * closing the source before returning the answer.
	 */
	public Boolean HasSeasonings(Context context) {
		MenuFlavorsDataSource datasource = new MenuFlavorsDataSource(context);
		datasource.open();
		Boolean flag = false;
		flag = datasource.HasSeasoning(MenuID);
		datasource.close();
		return flag;
	}
	
	/**
	 * Rebuilds Memo from the seasonings stored under this order's OrderID. Each entry adds its
	 * flavor name, then its seasoning name, then a space; flavor "Hot" with seasoning "Salt" gives
	 * "HotSalt ". With no seasonings the memo becomes "", and the result is only set on this
	 * object.
	 */
	public void UpdateMemo(Context context) {
		String OrderMemo = "";
		SeasoningsDataSource datasource = new SeasoningsDataSource(context);
		datasource.open();
		List<Seasoning> seasonings = datasource.getAllSeasonings(getOrderID());
		if (!seasonings.isEmpty()) {
			for (Seasoning s : seasonings) {
				OrderMemo = OrderMemo + s.getFlavorName() + s.getSeasoningName() + " ";
			}
		}
		setMemo( OrderMemo);
		datasource.close();

	}	
	
	public MenuItemType getType() {
		// An empty ParentBrandNo (after stripping spaces) means Primary, anything else means
		// SubItem; getIsSubItem applies the same test.
		return this.getParentBrandNo().isEmpty() ? MenuItemType.Primary : MenuItemType.SubItem;
	}
		
	public Boolean getIsSubItem() {
		return !this.getParentBrandNo().isEmpty();
	}
	
	public Boolean getIsSingleItem() {
		// True only for a non-combo item without a parent brand; IsCombo is unboxed here, so it
		// must be non-null.
		return (!this.IsCombo && this.getParentBrandNo().isEmpty()) ? true : false;
	}	

}
