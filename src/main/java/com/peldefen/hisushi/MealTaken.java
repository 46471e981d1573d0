/*
 * Holds one ordered meal line as boxed fields with getters and setters, and lets it be passed
 * between Android components as a Parcelable. Copy overwrites every field of this object from
 * another instance. writeToParcel and readFromParcel must handle the fields in the same order and
 * with the same types, because a Parcel is read back in sequence with no field names. CREATOR is
 * the hook the framework uses to rebuild an instance through the Parcel constructor, which
 * delegates to readFromParcel.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * All fields are boxed types, so a new or partly filled object holds nulls, while the parcel
 * methods work only with primitives.
 */
public class MealTaken implements Parcelable { 
	private Long id;
	private String BillNo;
	private Long MealSerialNo;
	private String BrandNo;
	private Float UnitPrice;
	private Long Quantity;
	private String SaleKindID;
	private String TakeKindID;
	private String StoreKindID;	
	private String ParentBrandNo;	
	private Long MealOutGroup;
	private Long ParentMealSerialNo;
	/**
	 * A Boolean that can be null, but writeToParcel unboxes it into a boolean array, so it must be
	 * set before parcelling.
	 */
	private Boolean HasSeasoning;
	private Long CancelQuantity;
	private Long QuitQuantity;	
	private Long KitchenOutQuantity;
	private Long BarOutQuantity;
	private Long ServiceOutQuantity;
	private Long CashierOutQuantity;
	private Long LeadingOutQuantity;
	private Long OtherOutQuantity;
	private Boolean CanOutMeal;
	private Boolean CanCancelMeal;
	private Boolean CanQuitMeal;	
	private String BrandName;
	private String SaleKindName;
	private String SaleKindShortName;	
	private String TakeKindName;
	private String TakeKindShortName;	
	private Long SourceMealSerialNo;
	private String CreateOperator;
	
	/**
	 * Leaves every field null; the setters or Copy are expected to fill them before writeToParcel
	 * is used.
	 */
	public MealTaken()	{	}
	
	/**
	 * Assigns field by field, so the two objects share references afterward; because String, Long,
	 * Float and Boolean are immutable, a later setter call on either object does not affect the
	 * other.
	 */
	public void Copy(MealTaken fromItem) {
		this.id = fromItem.id;
		this.BillNo = fromItem.BillNo;
		this.MealSerialNo = fromItem.MealSerialNo;
		this.BrandNo = fromItem.BrandNo;
		this.UnitPrice = fromItem.UnitPrice;
		this.Quantity = fromItem.Quantity;
		this.SaleKindID = fromItem.SaleKindID;
		this.TakeKindID = fromItem.TakeKindID;
		this.StoreKindID = fromItem.StoreKindID;
		this.ParentBrandNo = fromItem.ParentBrandNo;
		this.MealOutGroup = fromItem.MealOutGroup;
		this.ParentMealSerialNo = fromItem.ParentMealSerialNo;
		this.HasSeasoning = fromItem.HasSeasoning;
		this.CancelQuantity = fromItem.CancelQuantity;
		this.QuitQuantity = fromItem.QuitQuantity;
		this.KitchenOutQuantity = fromItem.KitchenOutQuantity;
		this.BarOutQuantity = fromItem.BarOutQuantity;
		this.ServiceOutQuantity = fromItem.ServiceOutQuantity;
		this.CashierOutQuantity = fromItem.CashierOutQuantity;
		this.LeadingOutQuantity = fromItem.LeadingOutQuantity;
		this.OtherOutQuantity = fromItem.OtherOutQuantity;
		this.CanOutMeal = fromItem.CanOutMeal;
		this.CanCancelMeal = fromItem.CanCancelMeal;
		this.CanQuitMeal = fromItem.CanQuitMeal;	
		this.BrandName = fromItem.BrandName;
		this.SaleKindName = fromItem.SaleKindName;
		this.SaleKindShortName = fromItem.SaleKindShortName;
		this.TakeKindName = fromItem.TakeKindName;
		this.TakeKindShortName = fromItem.TakeKindShortName;
		this.SourceMealSerialNo = fromItem.SourceMealSerialNo;
		this.CreateOperator = fromItem.CreateOperator;
	}

	/**
	 * Plain accessors with no checks or conversion, so any value, including null, is stored and
	 * returned unchanged.
	 */
	public Long getid() { return id;}
	public void setid(Long _id)	{	this.id = _id;	}	  	
	public String getBillNo() { return BillNo;}
	public void setBillNo(String _BillNo){ this.BillNo = _BillNo; }   
	public Long getMealSerialNo() { return MealSerialNo;}
	public void setMealSerialNo(Long _MealSerialNo){ this.MealSerialNo = _MealSerialNo; } 
	public String getBrandNo() { return BrandNo;}
	public void setBrandNo(String _BrandNo){ this.BrandNo = _BrandNo; } 
	public Float getUnitPrice() { return UnitPrice;}
	public void setUnitPrice(Float _UnitPrice){ this.UnitPrice = _UnitPrice; } 
	public Long getQuantity() { return Quantity;}
	public void setQuantity(Long _Quantity){ this.Quantity = _Quantity; } 	
	public String getSaleKindID() { return SaleKindID;}
	public void setSaleKindID(String _SaleKindID){ this.SaleKindID = _SaleKindID; } 
	public String getTakeKindID() { return TakeKindID;}
	public void setTakeKindID(String _TakeKindID){ this.TakeKindID = _TakeKindID; } 
	public String getStoreKindID() { return StoreKindID;}
	public void setStoreKindID(String _StoreKindID){ this.StoreKindID = _StoreKindID; } 	
	public String getParentBrandNo() { return ParentBrandNo;}
	public void setParentBrandNo(String _ParentBrandNo){ this.ParentBrandNo = _ParentBrandNo; }
	public Long getMealOutGroup() { return MealOutGroup;}
	public void setMealOutGroup(Long _MealOutGroup){ this.MealOutGroup = _MealOutGroup; }
	public Long getParentMealSerialNo() { return ParentMealSerialNo;}
	public void setParentMealSerialNo(Long _ParentMealSerialNo){ this.ParentMealSerialNo = _ParentMealSerialNo; }
	public Boolean getHasSeasoning() { return HasSeasoning;}
	public void setHasSeasoning(Boolean _HasSeasoning){ this.HasSeasoning = _HasSeasoning; }
	public Long getCancelQuantity() { return CancelQuantity;}
	public void setCancelQuantity(Long _CancelQuantity){ this.CancelQuantity = _CancelQuantity; }
	public Long getQuitQuantity() { return QuitQuantity;}
	public void setQuitQuantity(Long _QuitQuantity){ this.QuitQuantity = _QuitQuantity; }
	public Long getKitchenOutQuantity() { return KitchenOutQuantity;}
	public void setKitchenOutQuantity(Long _KitchenOutQuantity){ this.KitchenOutQuantity = _KitchenOutQuantity; }
	public Long getBarOutQuantity() { return BarOutQuantity;}
	public void setBarOutQuantity(Long _BarOutQuantity){ this.BarOutQuantity = _BarOutQuantity; }
	public Long getServiceOutQuantity() { return ServiceOutQuantity;}
	public void setServiceOutQuantity(Long _ServiceOutQuantity){ this.ServiceOutQuantity = _ServiceOutQuantity; }
	public Long getCashierOutQuantity() { return CashierOutQuantity;}
	public void setCashierOutQuantity(Long _CashierOutQuantity){ this.CashierOutQuantity = _CashierOutQuantity; }
	public Long getLeadingOutQuantity() { return LeadingOutQuantity;}
	public void setLeadingOutQuantity(Long _LeadingOutQuantity){ this.LeadingOutQuantity = _LeadingOutQuantity; }
	public Long getOtherOutQuantity() { return OtherOutQuantity;}
	public void setOtherOutQuantity(Long _OtherOutQuantity){ this.OtherOutQuantity = _OtherOutQuantity; }
	public Boolean getCanOutMeal() { return CanOutMeal;}
	public void setCanOutMeal(Boolean _CanOutMeal){ this.CanOutMeal = _CanOutMeal; }
	public Boolean getCanCancelMeal() { return CanCancelMeal;}
	public void setCanCancelMeal(Boolean _CanCancelMeal){ this.CanCancelMeal = _CanCancelMeal; }
	public Boolean getCanQuitMeal() { return CanQuitMeal;}
	public void setCanQuitMeal(Boolean _CanQuitMeal){ this.CanQuitMeal = _CanQuitMeal; }	

	public String getBrandName() { return BrandName;}
	public void setBrandName(String _BrandName){ this.BrandName = _BrandName; }	
	public String getSaleKindName() { return SaleKindName;}
	public void setSaleKindName(String _SaleKindName){ this.SaleKindName = _SaleKindName; }		
	public String getSaleKindShortName() { return SaleKindShortName;}
	public void setSaleKindShortName(String _SaleKindShortName){ this.SaleKindShortName = _SaleKindShortName; }	
	public String getTakeKindName() { return TakeKindName;}
	public void setTakeKindName(String _TakeKindName){ this.TakeKindName = _TakeKindName; }		
	public String getTakeKindShortName() { return TakeKindShortName;}
	public void setTakeKindShortName(String _TakeKindShortName){ this.TakeKindShortName = _TakeKindShortName; }	
	public Long getSourceMealSerialNo() { return SourceMealSerialNo;}
	public void setSourceMealSerialNo(Long _SourceMealSerialNo){ this.SourceMealSerialNo = _SourceMealSerialNo; } 	
	public String getCreateOperator() { return CreateOperator;}
	public void setCreateOperator(String _CreateOperator){ this.CreateOperator = _CreateOperator; }
    
	// Parcelling part
	@Override
	public int describeContents(){
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeLong, writeFloat and the boolean arrays take primitives, so every boxed field
		// written here must be non-null or unboxing throws NullPointerException; the String fields
		// may be null because writeString accepts null.
		dest.writeLong(this.id);
		dest.writeString(this.BillNo);
		dest.writeLong(this.MealSerialNo);
		dest.writeString(this.BrandNo);
		dest.writeFloat(this.UnitPrice);
		dest.writeLong(this.Quantity);
		dest.writeString(this.SaleKindID);
		dest.writeString(this.TakeKindID);
		dest.writeString(this.StoreKindID);
		dest.writeString(this.ParentBrandNo);
		dest.writeLong(this.MealOutGroup);
		dest.writeLong(this.ParentMealSerialNo);
		// Each Boolean is written as a one-element array, which readFromParcel reads back into a
		// one-element array of the same length.
		dest.writeBooleanArray(new boolean[]{this.HasSeasoning});
		dest.writeLong(this.CancelQuantity);
		dest.writeLong(this.QuitQuantity);
		dest.writeLong(this.KitchenOutQuantity);
		dest.writeLong(this.BarOutQuantity);
		dest.writeLong(this.ServiceOutQuantity);
		dest.writeLong(this.CashierOutQuantity);
		dest.writeLong(this.LeadingOutQuantity);
		dest.writeLong(this.OtherOutQuantity);
		dest.writeBooleanArray(new boolean[]{this.CanOutMeal});
		dest.writeBooleanArray(new boolean[]{this.CanCancelMeal});
		dest.writeBooleanArray(new boolean[]{this.CanQuitMeal});
		// The name fields follow the boolean arrays; a field added here must be read at the same
		// position in readFromParcel.
		dest.writeString(this.BrandName);
		dest.writeString(this.SaleKindName);
		dest.writeString(this.SaleKindShortName);
		dest.writeString(this.TakeKindName);
		dest.writeString(this.TakeKindShortName);
		// SourceMealSerialNo and CreateOperator come last, and readFromParcel reads them last in
		// the same order.
		dest.writeLong(this.SourceMealSerialNo);
		dest.writeString(this.CreateOperator);
	}
	
	/**
	 * The framework finds this public static field named CREATOR when it rebuilds MealTaken
	 * objects from a Parcel.
	 */
	public static final Parcelable.Creator<MealTaken> CREATOR = new Parcelable.Creator<MealTaken>() {

		@Override
		public MealTaken createFromParcel(Parcel source) {
			return new MealTaken(source);
		}

		@Override
		public MealTaken[] newArray(int size) {
			// Returns an array of nulls, which the framework fills with objects from
			// createFromParcel.
			return new MealTaken[size];
		}
	};
	
	/**
	 * Builds the object from the Parcel data by reading the fields in the order writeToParcel
	 * wrote them.
	 */
	public MealTaken(Parcel source){
		this.readFromParcel(source);
	}
	
	public void readFromParcel(Parcel source){
		// Each read consumes the next value in the order writeToParcel wrote it, so a type or
		// order mismatch shifts all later fields.
		this.id = source.readLong();
		this.BillNo = source.readString();
		this.MealSerialNo = source.readLong();
		this.BrandNo = source.readString();
		this.UnitPrice = source.readFloat();
		this.Quantity = source.readLong();
		this.SaleKindID = source.readString();
		this.TakeKindID = source.readString();
		this.StoreKindID = source.readString();
		this.ParentBrandNo = source.readString();
		this.MealOutGroup = source.readLong();
		this.ParentMealSerialNo = source.readLong();
		// The array length must match the one-element array that was written; data1, data3, data4
		// and data5 each take one flag.
		boolean[] data1 = new boolean[1];
		source.readBooleanArray(data1);
		this.HasSeasoning = data1[0];		
		this.CancelQuantity = source.readLong();	
		this.QuitQuantity = source.readLong();	
		this.KitchenOutQuantity = source.readLong();	
		this.BarOutQuantity = source.readLong();	
		this.ServiceOutQuantity = source.readLong();	
		this.CashierOutQuantity = source.readLong();
		this.LeadingOutQuantity = source.readLong();	
		this.OtherOutQuantity = source.readLong();
		boolean[] data3 = new boolean[1];			
		source.readBooleanArray(data3);
		// CanOutMeal, CanCancelMeal and CanQuitMeal are read one after another in the same order
		// they were written.
		this.CanOutMeal = data3[0];
		boolean[] data4 = new boolean[1];			
		source.readBooleanArray(data4);
		this.CanCancelMeal = data4[0];
		boolean[] data5 = new boolean[1];			
		source.readBooleanArray(data5);
		this.CanQuitMeal = data5[0];
		this.BrandName = source.readString();	
		this.SaleKindName = source.readString();	
		this.SaleKindShortName = source.readString();	
		this.TakeKindName = source.readString();	
		this.TakeKindShortName = source.readString();	
		this.SourceMealSerialNo = source.readLong();		
		// CreateOperator is the final value written by writeToParcel, so this read ends the
		// record.
		this.CreateOperator = source.readString();	
	}
}
