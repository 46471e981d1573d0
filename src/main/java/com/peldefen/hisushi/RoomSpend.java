/*
 * Carries one room spending record (bill, meal serial numbers, brand, price, quantity, kind codes,
 * stock state and audit fields) as a mutable bean with a getter and setter per field. Copy
 * overwrites every field from another record. The Parcelable part writes the fields to a Parcel in
 * a fixed order, and readFromParcel reads them back in that same order, so the two lists must
 * change together. CREATOR rebuilds instances through the Parcel constructor.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomSpend implements Parcelable {
    /**
     * Like every numeric field here, this is boxed; writeToParcel unboxes it through writeLong, so
     * a null value throws NullPointerException there.
     */
    private Long id;
    // 账单编号
    private String BillNo;
    // 点餐流水号
    private Long MealSerialNo;
    // 房号
    private String RoomNo;
    // 品牌编号
    private String BrandNo;
    // 单位金额
    private Float UnitPrice;
    // 数量
    private Long Quantity;
    // 销售类别
    private String SaleKindID;
    // 外带类别
    private String TakeKindID;
    // 库房类别
    private String StoreKindID;
    // 套餐品牌编号
    private String ParentBrandNo;
    // 餐品出品组
    private Long MealOutGroup;
    // 餐品出品批次号
    private String MealBatchNo;
    // 出品站点类别
    private String MealOutStationKind;
    // 是否已结账
    private Boolean IsClosed;
    // 发票编号
    private String InvoiceID;
    /**
     * Goes through writeLong like the other Long fields, so it needs a value before parcelling.
     */
    private Long ExchangedCount;
    /**
     * Text fields go through writeString, which accepts null, so they may stay unset when
     * parcelling.
     */
    private String SeatPosition;

    //用于冲减消费记录，做为被冲减的消费记录流水号
    private Long SourceMealSerialNo;

    // 父流水号
    private Long ParentMealSerialNo;
    /**
     * Kept as plain text, as are CreateOperator and CreateDateTime; this class never parses or
     * checks them.
     */
    private String CreateStationID;
    private String CreateOperator;
    private String CreateDateTime;
    // RecordFlag
    private String RecordFlag;

    /**
     * Stored as text with no date format check here, like CreateDateTime.
     */
    private String RecordDateTime;
    private String LastOperator;
    // 品牌名称
    private String BrandName;
    // 外带类别名称
    private String TakeKindName;
    // PlusOrMinus
    private String PlusOrMinus;
    // MealTakeKindShortName
    private String MealTakeKindShortName;
    // SaleKindName
    private String SaleKindName;
    /**
     * Flags like this one are wrapped by writeToParcel in a one-element primitive array, which
     * unboxes them, so a null flag throws there.
     */
    private Boolean MealFeeFlag;

    /**
     * Parcelled right after MealFeeFlag through the same one-element array pattern.
     */
    private Boolean AssembleFlag;

    private String MealSaleKindShortName;
    private String FeeKindID;
    private Boolean IsSingleMeal;
    private Boolean IsLowestMeal;
    private String StoreUnit;
    private String StoreKindName;
    /**
     * The last numeric field in the parcel order, written just before OutOfStock.
     */
    private Long StockAmount;
    /**
     * The last value in the parcel; readFromParcel ends by reading it back.
     */
    private Boolean OutOfStock;

    /**
     * Copies all 41 fields from fromItem, field by field. Long, Float, Boolean and String are
     * immutable, so sharing the references lets neither record change the other's values. A null
     * fromItem throws NullPointerException on the first access.
     */
    public void Copy(RoomSpend fromItem) {
        this.id = fromItem.id;
        this.BillNo = fromItem.BillNo;
        this.MealSerialNo = fromItem.MealSerialNo;
        this.RoomNo = fromItem.RoomNo;
        this.BrandNo = fromItem.BrandNo;
        this.UnitPrice = fromItem.UnitPrice;
        this.Quantity = fromItem.Quantity;
        this.SaleKindID = fromItem.SaleKindID;
        this.TakeKindID = fromItem.TakeKindID;
        this.StoreKindID = fromItem.StoreKindID;
        this.ParentBrandNo = fromItem.ParentBrandNo;
        this.MealOutGroup = fromItem.MealOutGroup;
        this.MealBatchNo = fromItem.MealBatchNo;
        this.MealOutStationKind = fromItem.MealOutStationKind;
        this.IsClosed = fromItem.IsClosed;
        this.InvoiceID = fromItem.InvoiceID;
        this.ExchangedCount = fromItem.ExchangedCount;
        this.SeatPosition = fromItem.SeatPosition;
        this.SourceMealSerialNo = fromItem.SourceMealSerialNo;
        this.ParentMealSerialNo = fromItem.ParentMealSerialNo;
        this.CreateStationID = fromItem.CreateStationID;
        this.CreateOperator = fromItem.CreateOperator;
        this.CreateDateTime = fromItem.CreateDateTime;
        this.RecordFlag = fromItem.RecordFlag;
        this.RecordDateTime = fromItem.RecordDateTime;
        this.LastOperator = fromItem.LastOperator;
        this.BrandName = fromItem.BrandName;
        this.TakeKindName = fromItem.TakeKindName;
        this.PlusOrMinus = fromItem.PlusOrMinus;
        this.MealTakeKindShortName = fromItem.MealTakeKindShortName;
        this.SaleKindName = fromItem.SaleKindName;
        this.MealFeeFlag = fromItem.MealFeeFlag;
        this.AssembleFlag = fromItem.AssembleFlag;
        this.MealSaleKindShortName = fromItem.MealSaleKindShortName;
        this.FeeKindID = fromItem.FeeKindID;
        this.IsSingleMeal = fromItem.IsSingleMeal;
        this.IsLowestMeal = fromItem.IsLowestMeal;
        this.StoreUnit = fromItem.StoreUnit;
        this.StoreKindName = fromItem.StoreKindName;
        this.StockAmount = fromItem.StockAmount;
        this.OutOfStock = fromItem.OutOfStock;
    }

    /**
     * Every getter returns its boxed field as is, so each returns null until a setter, Copy or
     * readFromParcel has assigned it.
     */
    public Long getid() {
        return id;
    }

    /**
     * Setters store the value without checks; null is accepted here but breaks writeToParcel for
     * numeric and flag fields.
     */
    public void setid(Long value) {
        this.id = value;
    }

    public String getBillNo() {
        return this.BillNo;
    }

    public void setBillNo(String value) {
        this.BillNo = value;
    }

    public Long getMealSerialNo() {
        return this.MealSerialNo;
    }

    public void setMealSerialNo(Long value) {
        this.MealSerialNo = value;
    }

    public String getRoomNo() {
        return this.RoomNo;
    }

    public void setRoomNo(String value) {
        this.RoomNo = value;
    }

    public String getBrandNo() {
        return this.BrandNo;
    }

    public void setBrandNo(String value) {
        this.BrandNo = value;
    }

    public Float getUnitPrice() {
        return this.UnitPrice;
    }

    public void setUnitPrice(Float value) {
        this.UnitPrice = value;
    }

    public Long getQuantity() {
        return this.Quantity;
    }

    public void setQuantity(Long value) {
        this.Quantity = value;
    }

    public String getSaleKindID() {
        return this.SaleKindID;
    }

    public void setSaleKindID(String value) {
        this.SaleKindID = value;
    }

    public String getTakeKindID() {
        return this.TakeKindID;
    }

    public void setTakeKindID(String value) {
        this.TakeKindID = value;
    }

    public String getStoreKindID() {
        return this.StoreKindID;
    }

    public void setStoreKindID(String value) {
        this.StoreKindID = value;
    }

    public String getParentBrandNo() {
        return this.ParentBrandNo;
    }

    public void setParentBrandNo(String value) {
        this.ParentBrandNo = value;
    }

    public Long getMealOutGroup() {
        return this.MealOutGroup;
    }

    public void setMealOutGroup(Long value) {
        this.MealOutGroup = value;
    }

    public String getMealBatchNo() {
        return this.MealBatchNo;
    }

    public void setMealBatchNo(String value) {
        this.MealBatchNo = value;
    }

    public String getMealOutStationKind() {
        return this.MealOutStationKind;
    }

    public void setMealOutStationKind(String value) {
        this.MealOutStationKind = value;
    }

    public Boolean getIsClosed() {
        return this.IsClosed;
    }

    /**
     * Accepts null, but writeToParcel needs a real true or false for this flag.
     */
    public void setIsClosed(Boolean value) {
        this.IsClosed = value;
    }

    public String getInvoiceID() {
        return this.InvoiceID;
    }

    public void setInvoiceID(String value) {
        this.InvoiceID = value;
    }

    public Long getExchangedCount() {
        return this.ExchangedCount;
    }

    public void setExchangedCount(Long value) {
        this.ExchangedCount = value;
    }

    public String getSeatPosition() {
        return this.SeatPosition;
    }

    public void setSeatPosition(String value) {
        this.SeatPosition = value;
    }

    public Long getSourceMealSerialNo() {
        return this.SourceMealSerialNo;
    }

    public void setSourceMealSerialNo(Long value) {
        this.SourceMealSerialNo = value;
    }

    public Long getParentMealSerialNo() {
        return this.ParentMealSerialNo;
    }

    public void setParentMealSerialNo(Long value) {
        this.ParentMealSerialNo = value;
    }

    public String getCreateStationID() {
        return this.CreateStationID;
    }

    public void setCreateStationID(String value) {
        this.CreateStationID = value;
    }

    public String getCreateOperator() {
        return this.CreateOperator;
    }

    public void setCreateOperator(String value) {
        this.CreateOperator = value;
    }

    public String getCreateDateTime() {
        return this.CreateDateTime;
    }

    public void setCreateDateTime(String value) {
        this.CreateDateTime = value;
    }

    public String getRecordFlag() {
        return this.RecordFlag;
    }

    public void setRecordFlag(String value) {
        this.RecordFlag = value;
    }

    public String getRecordDateTime() {
        return this.RecordDateTime;
    }

    public void setRecordDateTime(String value) {
        this.RecordDateTime = value;
    }

    public String getLastOperator() {
        return this.LastOperator;
    }

    public void setLastOperator(String value) {
        this.LastOperator = value;
    }

    public String getBrandName() {
        return this.BrandName;
    }

    public void setBrandName(String value) {
        this.BrandName = value;
    }

    public String getTakeKindName() {
        return this.TakeKindName;
    }

    public void setTakeKindName(String value) {
        this.TakeKindName = value;
    }

    public String getPlusOrMinus() {
        return this.PlusOrMinus;
    }

    public void setPlusOrMinus(String value) {
        this.PlusOrMinus = value;
    }

    public String getMealTakeKindShortName() {
        return this.MealTakeKindShortName;
    }

    public void setMealTakeKindShortName(String value) {
        this.MealTakeKindShortName = value;
    }

    public String getSaleKindName() {
        return this.SaleKindName;
    }

    public void setSaleKindName(String value) {
        this.SaleKindName = value;
    }

    public Boolean getMealFeeFlag() {
        return this.MealFeeFlag;
    }

    public void setMealFeeFlag(Boolean value) {
        this.MealFeeFlag = value;
    }

    public Boolean getAssembleFlag() {
        return this.AssembleFlag;
    }

    public void setAssembleFlag(Boolean value) {
        this.AssembleFlag = value;
    }

    public String getMealSaleKindShortName() {
        return this.MealSaleKindShortName;
    }

    public void setMealSaleKindShortName(String value) {
        this.MealSaleKindShortName = value;
    }

    public String getFeeKindID() {
        return this.FeeKindID;
    }

    public void setFeeKindID(String value) {
        this.FeeKindID = value;
    }

    public Boolean getIsSingleMeal() {
        return this.IsSingleMeal;
    }

    public void setIsSingleMeal(Boolean value) {
        this.IsSingleMeal = value;
    }

    public Boolean getIsLowestMeal() {
        return this.IsLowestMeal;
    }

    public void setIsLowestMeal(Boolean value) {
        this.IsLowestMeal = value;
    }

    public String getStoreUnit() {
        return this.StoreUnit;
    }

    public void setStoreUnit(String value) {
        this.StoreUnit = value;
    }

    public String getStoreKindName() {
        return this.StoreKindName;
    }

    public void setStoreKindName(String value) {
        this.StoreKindName = value;
    }

    public Long getStockAmount() {
        return this.StockAmount;
    }

    public void setStockAmount(Long value) {
        this.StockAmount = value;
    }

    public Boolean getOutOfStock() {
        return this.OutOfStock;
    }

    public void setOutOfStock(Boolean value) {
        this.OutOfStock = value;
    }


    /**
     * Leaves every field null; callers fill it through setters or Copy before parcelling.
     */
    public RoomSpend() {
    }

    /**
     * Rebuilds a record from data written by writeToParcel; CREATOR calls this.
     */
    public RoomSpend(Parcel source) {
        readFromParcel(source);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes the 41 fields in the same order Copy lists them, and that order is the parcel format:
     * readFromParcel must read the same type in the same slot. For example, moving BillNo ahead of
     * id would make the reader take string data as the id's long. Longs, the Float and the
     * Booleans are unboxed here and must be non-null; strings may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //将RoomSpend需要持久化的数据写入到Parcel中
        dest.writeLong(this.id);
        dest.writeString(this.BillNo);
        dest.writeLong(this.MealSerialNo);
        dest.writeString(this.RoomNo);
        dest.writeString(this.BrandNo);
        // Unboxing the Float throws if UnitPrice was never set.
        dest.writeFloat(this.UnitPrice);
        dest.writeLong(this.Quantity);
        dest.writeString(this.SaleKindID);
        dest.writeString(this.TakeKindID);
        dest.writeString(this.StoreKindID);
        dest.writeString(this.ParentBrandNo);
        dest.writeLong(this.MealOutGroup);
        dest.writeString(this.MealBatchNo);
        dest.writeString(this.MealOutStationKind);
        // Each flag is written as a length-1 array, and readBooleanArray on the reading side
        // requires the stored length to equal its own array's length.
        dest.writeBooleanArray(new boolean[]{this.IsClosed});
        dest.writeString(this.InvoiceID);
        dest.writeLong(this.ExchangedCount);
        dest.writeString(this.SeatPosition);
        dest.writeLong(this.SourceMealSerialNo);
        dest.writeLong(this.ParentMealSerialNo);
        dest.writeString(this.CreateStationID);
        dest.writeString(this.CreateOperator);
        dest.writeString(this.CreateDateTime);
        dest.writeString(this.RecordFlag);
        dest.writeString(this.RecordDateTime);
        dest.writeString(this.LastOperator);
        dest.writeString(this.BrandName);
        dest.writeString(this.TakeKindName);
        dest.writeString(this.PlusOrMinus);
        dest.writeString(this.MealTakeKindShortName);
        dest.writeString(this.SaleKindName);
        dest.writeBooleanArray(new boolean[]{this.MealFeeFlag});
        dest.writeBooleanArray(new boolean[]{this.AssembleFlag});
        dest.writeString(this.MealSaleKindShortName);
        dest.writeString(this.FeeKindID);
        dest.writeBooleanArray(new boolean[]{this.IsSingleMeal});
        dest.writeBooleanArray(new boolean[]{this.IsLowestMeal});
        dest.writeString(this.StoreUnit);
        dest.writeString(this.StoreKindName);
        dest.writeLong(this.StockAmount);
        dest.writeBooleanArray(new boolean[]{this.OutOfStock});
    }

    /**
     * Reads in exactly the write order. One scratch array is reused for all six flags, and each
     * value is copied out right after its read.
     */
    public void readFromParcel(Parcel source) {
        // Length 1 matches the arrays that writeToParcel produces, so each readBooleanArray call
        // fills element 0.
        boolean[] BoolParamArray = new boolean[1];
        // Primitive reads are autoboxed, so after this method no numeric or flag field is null.
        this.id = source.readLong();
        this.BillNo = source.readString();
        this.MealSerialNo = source.readLong();
        this.RoomNo = source.readString();
        this.BrandNo = source.readString();
        this.UnitPrice = source.readFloat();
        this.Quantity = source.readLong();
        this.SaleKindID = source.readString();
        this.TakeKindID = source.readString();
        this.StoreKindID = source.readString();
        this.ParentBrandNo = source.readString();
        this.MealOutGroup = source.readLong();
        this.MealBatchNo = source.readString();
        this.MealOutStationKind = source.readString();
        // The element is copied out before the next readBooleanArray overwrites the shared array.
        source.readBooleanArray(BoolParamArray); this.IsClosed = BoolParamArray[0];
        this.InvoiceID = source.readString();
        this.ExchangedCount = source.readLong();
        this.SeatPosition = source.readString();
        this.SourceMealSerialNo = source.readLong();
        this.ParentMealSerialNo = source.readLong();
        this.CreateStationID = source.readString();
        this.CreateOperator = source.readString();
        this.CreateDateTime = source.readString();
        this.RecordFlag = source.readString();
        this.RecordDateTime = source.readString();
        this.LastOperator = source.readString();
        this.BrandName = source.readString();
        this.TakeKindName = source.readString();
        this.PlusOrMinus = source.readString();
        this.MealTakeKindShortName = source.readString();
        this.SaleKindName = source.readString();
        source.readBooleanArray(BoolParamArray); this.MealFeeFlag = BoolParamArray[0];
        source.readBooleanArray(BoolParamArray); this.AssembleFlag = BoolParamArray[0];
        this.MealSaleKindShortName = source.readString();
        this.FeeKindID = source.readString();
        source.readBooleanArray(BoolParamArray); this.IsSingleMeal = BoolParamArray[0];
        source.readBooleanArray(BoolParamArray); this.IsLowestMeal = BoolParamArray[0];
        this.StoreUnit = source.readString();
        this.StoreKindName = source.readString();
        // The 40th value written was StockAmount's long, and the 41st is the OutOfStock array read
        // next.
        this.StockAmount = source.readLong();
        source.readBooleanArray(BoolParamArray); this.OutOfStock = BoolParamArray[0];
    }

    //实例化静态内部对象CREATOR实现接口Parcelable.Creator
    public static final Parcelable.Creator<RoomSpend> CREATOR
            = new Parcelable.Creator<RoomSpend>() {

        // Delegates to the Parcel constructor, which runs readFromParcel on the source's current
        // position.
        @Override
        public RoomSpend createFromParcel(Parcel source) {
            return new RoomSpend(source);
        }

        // Returns an array of nulls of the requested size, which Parcel uses when reading typed
        // arrays.
        @Override
        public RoomSpend[] newArray(int size) {
            return new RoomSpend[size];
        }
    };
}
