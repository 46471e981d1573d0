/*
 * Holds one ordered dish line and passes it between components as a Parcelable. Its fields are an
 * id, order and menu ids, brand number and name, a unit, a quantity, the menu price and a
 * free-of-charge flag. CREATOR and the Parcel constructor both go through readFromParcel, which
 * must read the fields in exactly the order writeToParcel writes them. Copy overwrites every field
 * from another meal in place. isNew reports whether OrderID is empty.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class Meal implements Parcelable
{
    /**
     * Needed by Parcel and Intent to rebuild Meal objects; each element is built through the
     * Parcel constructor.
     */
    public static final Creator<Meal> CREATOR = new Creator<Meal>() {
        @Override
        public Meal createFromParcel(Parcel source) {
            return new Meal(source);
        }

        @Override
        public Meal[] newArray(int size) {
            return new Meal[size];
        }
    };
    /**
     * ID
     */
    private Long Id;
    /**
     * Order 表ID
     */
    private String OrderID;
    /**
     *  Menu 表ID
     */
    private String MenuID;
    /**
     * 商品号
     */
    private String BrandNo;
    /**
     * 商品名
     */
    private String BrandName;
    /**
     * 单位
     */
    private String UnitName;
    /**
     * 数量
     */
    private Long Quantity;
    /**
     * 菜单上的价格
     */
    private Float SalePrice;
    /**
     * 是否赠送
     */
    private Boolean IsOnTheHouse;

    /**
     * Leaves every field null until it is set.
     */
    public Meal() {
    }

    /**
     * Copies field by field rather than replacing the object, so code already holding this Meal
     * sees the new values. The boxed numbers and Strings are immutable, so sharing them does not
     * tie the two meals together.
     */
    public void Copy(Meal fromItem) {
        this.Id = fromItem.Id;
        this.OrderID = fromItem.OrderID;
        this.MenuID = fromItem.MenuID;
        this.BrandNo = fromItem.BrandNo;
        this.BrandName = fromItem.BrandName;
        this.UnitName = fromItem.UnitName;
        this.Quantity = fromItem.Quantity;
        this.SalePrice = fromItem.SalePrice;
        this.IsOnTheHouse = fromItem.IsOnTheHouse;
    }
    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }



    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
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

    public Float getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(Float SalePrice) {
        this.SalePrice = SalePrice;
    }

    public Boolean getIsOnTheHouse() {
        return IsOnTheHouse;
    }

    public void setIsOnTheHouse(Boolean IsOnTheHouse) {
        this.IsOnTheHouse = IsOnTheHouse;
    }

    /**
     * Fills the fields in the order writeToParcel wrote them.
     */
    public Meal(Parcel source) {
        readFromParcel(source);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            // Id, Quantity, SalePrice and IsOnTheHouse are unboxed here, so all four must be
            // non-null before a meal is parcelled.
            dest.writeLong(this.Id);
            dest.writeString(this.OrderID);
            dest.writeString(this.MenuID);
            dest.writeString(this.BrandNo);
            dest.writeString(this.BrandName);
            dest.writeString(this.UnitName);
            dest.writeLong(this.Quantity);
            dest.writeFloat(this.SalePrice);
            // The flag is sent as a one-element boolean array and read back into an array of the
            // same length.
            boolean[] bools = {this.IsOnTheHouse};
            dest.writeBooleanArray(bools);
      }

    public void readFromParcel(Parcel source) {
            // The length must be 1 to match the single-element array written by writeToParcel.
            boolean[] bools = new boolean[1];
            this.Id = source.readLong();
            this.OrderID = source.readString();
            this.MenuID = source.readString();
            this.BrandNo = source.readString();
            this.BrandName = source.readString();
            this.UnitName = source.readString();
            this.Quantity = source.readLong();
            this.SalePrice = source.readFloat();
            source.readBooleanArray(bools);
            this.IsOnTheHouse = bools[0];
    }

    public Boolean isNew() {
        // True when OrderID is empty; OrderID must be non-null for this check.
        return this.OrderID.isEmpty();
    }
}
