/*
 * Holds one line of a bill as a value object that can be copied field by field and passed between
 * Android components as a Parcelable. writeToParcel and readFromParcel walk the fields in one
 * fixed order with matching types, and the Parcel constructor used by CREATOR calls
 * readFromParcel, so both methods must change together whenever a field is added, removed or
 * reordered. getType sorts the line into a primary item or a sub item from ParentID, and the
 * adapter uses that to pick a row layout.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class BillDetails2 implements Parcelable {

	private Long id;
	private String BillNo;
	private String TableID;
	private String ID;
	private String ParentID;
	private String BrandNo;
	private String BrandName;
	private Long Quantity;
	private String UnitTypeName;
	private String Source;
	private Long SeqNo;
	private String MenuID;
	private String TableTypeName;
	private Float TableServiceFee;
	private Float SalePrice;
	private Float ServiceFeeRate;
	private Boolean Discountable;
	private Boolean IsOnSale;
	private Float BillDiscountRate;
	private Float BillDiscountMoney;
	private String PrintingGroupID;
	private String Flavors;
	private Boolean IsOnTheHouse;

	public BillDetails2() {

	}

	// Copies every field from fromItem
	public void Copy(BillDetails2 fromItem) {
		// Assigns references rather than cloning. Every field is a String or an immutable boxed
		// number or Boolean, so the two objects share nothing that either can change in place.
		// fromItem must be non-null.
		this.id = fromItem.id;
		this.BillNo = fromItem.BillNo;
		this.TableID = fromItem.TableID;
		this.ID = fromItem.ID;
		this.ParentID = fromItem.ParentID;
		this.BrandNo = fromItem.BrandNo;
		this.BrandName = fromItem.BrandName;
		this.Quantity = fromItem.Quantity;
		this.UnitTypeName = fromItem.UnitTypeName;
		this.Source = fromItem.Source;
		this.SeqNo = fromItem.SeqNo;
		this.MenuID = fromItem.MenuID;
		this.TableTypeName = fromItem.TableTypeName;
		this.TableServiceFee = fromItem.TableServiceFee;
		this.SalePrice = fromItem.SalePrice;
		this.ServiceFeeRate = fromItem.ServiceFeeRate;
		this.Discountable = fromItem.Discountable;
		this.IsOnSale = fromItem.IsOnSale;
		this.BillDiscountRate = fromItem.BillDiscountRate;
		this.BillDiscountMoney = fromItem.BillDiscountMoney;
		this.PrintingGroupID = fromItem.PrintingGroupID;
		this.Flavors = fromItem.Flavors;
		this.IsOnTheHouse = fromItem.IsOnTheHouse;
	}

	// getters & setters
	public Long getid() {
		return this.id;
	}

	public void setid(Long id) {
		this.id = id;
	}

	public String getBillNo() {
		return this.BillNo;
	}

	public void setBillNo(String BillNo) {
		this.BillNo = BillNo;
	}

	public String getTableID() {
		return this.TableID;
	}

	public void setTableID(String TableID) {
		this.TableID = TableID;
	}

	public String getID() {
		return this.ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getParentID() {
		return this.ParentID;
	}

	public void setParentID(String ParentID) {
		this.ParentID = ParentID;
	}

	public String getBrandNo() {
		return this.BrandNo;
	}

	public void setBrandNo(String BrandNo) {
		this.BrandNo = BrandNo;
	}

	public String getBrandName() {
		return this.BrandName;
	}

	public void setBrandName(String BrandName) {
		this.BrandName = BrandName;
	}

	public Long getQuantity() {
		return this.Quantity;
	}

	public void setQuantity(Long Quantity) {
		this.Quantity = Quantity;
	}

	public String getUnitTypeName() {
		return this.UnitTypeName;
	}

	public void setUnitTypeName(String UnitTypeName) {
		this.UnitTypeName = UnitTypeName;
	}

	public String getSource() {
		return this.Source;
	}

	public void setSource(String Source) {
		this.Source = Source;
	}

	public Long getSeqNo() {
		return this.SeqNo;
	}

	public void setSeqNo(Long SeqNo) {
		this.SeqNo = SeqNo;
	}

	public String getMenuID() {
		return this.MenuID;
	}

	public void setMenuID(String MenuID) {
		this.MenuID = MenuID;
	}

	public String getTableTypeName() {
		return this.TableTypeName;
	}

	public void setTableTypeName(String TableTypeName) {
		this.TableTypeName = TableTypeName;
	}

	public Float getTableServiceFee() {
		return this.TableServiceFee;
	}

	public void setTableServiceFee(Float TableServiceFee) {
		this.TableServiceFee = TableServiceFee;
	}

	public Float getSalePrice() {
		return this.SalePrice;
	}

	public void setSalePrice(Float SalePrice) {
		this.SalePrice = SalePrice;
	}

	public Float getServiceFeeRate() {
		return this.ServiceFeeRate;
	}

	public void setServiceFeeRate(Float ServiceFeeRate) {
		this.ServiceFeeRate = ServiceFeeRate;
	}

	public Boolean getDiscountable() {
		return this.Discountable;
	}

	public void setDiscountable(Boolean Discountable) {
		this.Discountable = Discountable;
	}

	public Boolean getIsOnSale() {
		return this.IsOnSale;
	}

	public void setIsOnSale(Boolean IsOnSale) {
		this.IsOnSale = IsOnSale;
	}

	public Float getBillDiscountRate() {
		return this.BillDiscountRate;
	}

	public void setBillDiscountRate(Float BillDiscountRate) {
		this.BillDiscountRate = BillDiscountRate;
	}

	public Float getBillDiscountMoney() {
		return this.BillDiscountMoney;
	}

	public void setBillDiscountMoney(Float BillDiscountMoney) {
		this.BillDiscountMoney = BillDiscountMoney;
	}

	public String getPrintingGroupID() {
		return this.PrintingGroupID;
	}

	public void setPrintingGroupID(String PrintingGroupID) {
		this.PrintingGroupID = PrintingGroupID;
	}

	public String getFlavors() {
		return this.Flavors;
	}

	public void setFlavors(String Flavors) {
		this.Flavors = Flavors;
	}

	public Boolean getIsOnTheHouse() {
		return this.IsOnTheHouse;
	}

	public void setIsOnTheHouse(Boolean IsOnTheHouse) {
		this.IsOnTheHouse = IsOnTheHouse;
	}

	// Parcelable
	public static final Parcelable.Creator<BillDetails2> CREATOR = new Parcelable.Creator<BillDetails2>() {
		// Android looks up this static CREATOR field to rebuild objects from a Parcel;
		// createFromParcel delegates to the Parcel constructor and so to readFromParcel.
		public BillDetails2 createFromParcel(Parcel in) {
			return new BillDetails2(in);
		}

		public BillDetails2[] newArray(int size) {
			return new BillDetails2[size];
		}
	};

	/**
	 * Used only through CREATOR; it fills every field from the parcel in the order writeToParcel
	 * wrote them.
	 */
	public BillDetails2(Parcel in) {
		readFromParcel(in);
	}

	@Override
	public int describeContents() {
		// Zero means the flattened object holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each Boolean travels as a one-element array because the flags are written with
		// writeBooleanArray; the single array is refilled before each of the three writes.
		boolean[] boolItems = new boolean[1];
		// Every Long, Float and Boolean field is auto-unboxed here, so each must be non-null
		// before writing, or a NullPointerException is thrown. String fields may be null.
		dest.writeLong(this.id);
		dest.writeString(this.BillNo);
		dest.writeString(this.TableID);
		dest.writeString(this.ID);
		dest.writeString(this.ParentID);
		dest.writeString(this.BrandNo);
		dest.writeString(this.BrandName);
		dest.writeLong(this.Quantity);
		dest.writeString(this.UnitTypeName);
		dest.writeString(this.Source);
		dest.writeLong(this.SeqNo);
		dest.writeString(this.MenuID);
		dest.writeString(this.TableTypeName);
		dest.writeFloat(this.TableServiceFee);
		dest.writeFloat(this.SalePrice);
		dest.writeFloat(this.ServiceFeeRate);
		// Each write has a matching read at the same position in readFromParcel; inserting or
		// dropping a field on one side only shifts every later read onto the wrong data.
		boolItems[0] = this.Discountable;
		dest.writeBooleanArray(boolItems);
		boolItems[0] = this.IsOnSale;
		dest.writeBooleanArray(boolItems);
		dest.writeFloat(this.BillDiscountRate);
		dest.writeFloat(this.BillDiscountMoney);
		dest.writeString(this.PrintingGroupID);
		dest.writeString(this.Flavors);
		boolItems[0] = this.IsOnTheHouse;
		dest.writeBooleanArray(boolItems);
	}

	public void readFromParcel(Parcel in) {
		// readBooleanArray fills the array it is given, so its length must equal the one written,
		// which is one for each flag.
		boolean[] boolItems = new boolean[1];
		// Reads follow the exact order of writeToParcel. Values come back as primitives and are
		// boxed again, so after a round trip no numeric or Boolean field is null.
		this.id = in.readLong();
		this.BillNo = in.readString();
		this.TableID = in.readString();
		this.ID = in.readString();
		this.ParentID = in.readString();
		this.BrandNo = in.readString();
		this.BrandName = in.readString();
		this.Quantity = in.readLong();
		this.UnitTypeName = in.readString();
		this.Source = in.readString();
		this.SeqNo = in.readLong();
		this.MenuID = in.readString();
		this.TableTypeName = in.readString();
		this.TableServiceFee = in.readFloat();
		this.SalePrice = in.readFloat();
		this.ServiceFeeRate = in.readFloat();
		in.readBooleanArray(boolItems);
		this.Discountable = boolItems[0];
		in.readBooleanArray(boolItems);
		this.IsOnSale = boolItems[0];
		this.BillDiscountRate = in.readFloat();
		this.BillDiscountMoney = in.readFloat();
		this.PrintingGroupID = in.readString();
		this.Flavors = in.readString();
		in.readBooleanArray(boolItems);
		this.IsOnTheHouse = boolItems[0];
	}
	/**
	 * Returns SubItem only when ParentID is non-empty and differs, ignoring case, from the
	 * all-zero GUID string. For example, "" or that GUID in upper or lower case gives Primary, and
	 * any other text gives SubItem. ParentID must be non-null, since isEmpty is called on it
	 * directly.
	 */
	public MenuItemType getType(){
		if (!this.getParentID().isEmpty() && !this.getParentID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000") ){
			return MenuItemType.SubItem;
		}
		return MenuItemType.Primary;
	}	
}
