/*
 * Bill record that can be passed between Android components as a Parcelable. It stores an id, a
 * bill number, card and member strings, and nine Float amounts, all as nullable wrapper fields
 * with plain getters and setters. Copy overwrites every field of this bill from another one.
 * writeToParcel and readFromParcel use the same fixed field order. CREATOR, together with the
 * Parcel constructor, lets Android rebuild a Bill from a parcel on the receiving side.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class Bill implements Parcelable {	
	/**
	 * Wrapper types, so every field starts as null until it is set or copied.
	 */
	private Long id;	
	private String BillNo;	
	private Float DishAmount;	
	private Float OnSaleServiceFeeAmount;	
	private Float OnSaleNoServiceFeeAmount;	
	private Float ServiceFee;	
	private Float DiscountRate;
	private Float DiscountMoney;	
	private Float ExtraMoney;	
	private Float ToiletFee;	
	private Float FinalAmount;	
	private String CardID;	
	private String MemberName;	
	private String MemberID;	
	

	public Bill() {  
	}  

	/**
	 * Copies field by field into an existing instance. String and Float values are immutable, so a
	 * later setter on one bill replaces its own reference and does not change the other bill.
	 */
	public void Copy(Bill fromItem) {
		id = fromItem.id;
		BillNo = fromItem.BillNo;
		DishAmount = fromItem.DishAmount;
		OnSaleServiceFeeAmount = fromItem.OnSaleServiceFeeAmount;
		OnSaleNoServiceFeeAmount = fromItem.OnSaleNoServiceFeeAmount;
		ServiceFee = fromItem.ServiceFee;
		DiscountRate = fromItem.DiscountRate;
		DiscountMoney = fromItem.DiscountMoney;
		ExtraMoney = fromItem.ExtraMoney;
		ToiletFee = fromItem.ToiletFee;
		FinalAmount = fromItem.FinalAmount;
		CardID = fromItem.CardID;
		MemberName = fromItem.MemberName;
		MemberID = fromItem.MemberID;		
	}
	
	public Long getid() {  		
    	return id;  		
    }  
  
    public void setid(Long id) {  
        this.id = id;  
    }  
  
	public String getBillNo() {  		
    	return BillNo;  		
    }  
  
    public void setBillNo(String BillNo) {  
        this.BillNo = BillNo;  
    } 

	public Float getDishAmount() {  		
    	return DishAmount;  		
    }  
  
    public void setDishAmount(Float DishAmount) {  
        this.DishAmount = DishAmount;  
    } 

	public Float getOnSaleServiceFeeAmount() {  		
    	return OnSaleServiceFeeAmount;  		
    }  
  
    public void setOnSaleServiceFeeAmount(Float OnSaleServiceFeeAmount) {  
        this.OnSaleServiceFeeAmount = OnSaleServiceFeeAmount;  
    } 

	public Float getOnSaleNoServiceFeeAmount() {  		
    	return OnSaleNoServiceFeeAmount;  		
    }  
  
    public void setOnSaleNoServiceFeeAmount(Float OnSaleNoServiceFeeAmount) {  
        this.OnSaleNoServiceFeeAmount = OnSaleNoServiceFeeAmount;  
    } 

	public Float getServiceFee() {  		
    	return ServiceFee;  		
    }  
  
    public void setServiceFee(Float ServiceFee) {  
        this.ServiceFee = ServiceFee;  
    } 

	public Float getDiscountRate() {  		
    	return DiscountRate;  		
    }  
  
    public void setDiscountRate(Float DiscountRate) {  
        this.DiscountRate = DiscountRate;  
    } 
    
	public Float getDiscountMoney() {  		
    	return DiscountMoney;  		
    }  
  
    public void setDiscountMoney(Float DiscountMoney) {  
        this.DiscountMoney = DiscountMoney;  
    } 

	public Float getExtraMoney() {  		
    	return ExtraMoney;  		
    }  
  
    public void setExtraMoney(Float ExtraMoney) {  
        this.ExtraMoney = ExtraMoney;  
    } 

	public Float getToiletFee() {  		
    	return ToiletFee;  		
    }  
  
    public void setToiletFee(Float ToiletFee) {  
        this.ToiletFee = ToiletFee;  
    } 

	public Float getFinalAmount() {  		
    	return FinalAmount;  		
    }  
  
    public void setFinalAmount(Float FinalAmount) {  
        this.FinalAmount = FinalAmount;  
    } 

	public String getCardID() {  		
    	return CardID;  		
    }  
  
    public void setCardID(String CardID) {  
        this.CardID = CardID;  
    } 

	public String getMemberName() {  		
    	return MemberName;  		
    }  
  
    public void setMemberName(String MemberName) {  
        this.MemberName = MemberName;  
    } 

	public String getMemberID() {  		
    	return MemberID;  		
    }  
  
    public void setMemberID(String MemberID) {  
        this.MemberID = MemberID;  
    } 

	
	/* 
	* Parcelable Related Codes 
	*/ 
        public Bill(Parcel source) {  
            // Delegates to readFromParcel, so the read order lives in one place.
            readFromParcel(source);  
        }  

	@Override  
	public int describeContents() {  
	    return 0;  
	} 
	
	/**
	 * Writes fourteen values in order: the id as a long, then BillNo, then the nine amounts as
	 * floats, then CardID, MemberName and MemberID. Each wrapper is unboxed as it is written.
	 */
	@Override  
	public void writeToParcel(Parcel dest, int flags) {  

		dest.writeLong(this.id); 
		dest.writeString(this.BillNo); 
		dest.writeFloat(this.DishAmount); 
		dest.writeFloat(this.OnSaleServiceFeeAmount); 
		dest.writeFloat(this.OnSaleNoServiceFeeAmount); 
		dest.writeFloat(this.ServiceFee); 
		dest.writeFloat(this.DiscountRate); 
		dest.writeFloat(this.DiscountMoney); 
		dest.writeFloat(this.ExtraMoney); 
		dest.writeFloat(this.ToiletFee); 
		dest.writeFloat(this.FinalAmount); 
		dest.writeString(this.CardID); 
		dest.writeString(this.MemberName); 
		dest.writeString(this.MemberID); 
	}  

	/**
	 * Must read the same types in the same order that writeToParcel wrote them. The parcel carries
	 * no field names, so swapping two float reads would silently exchange those amounts.
	 */
	public void readFromParcel(Parcel source) {
		// Data format should be matched while write/read parcel 	
		this.id= source.readLong(); 
		this.BillNo= source.readString(); 
		this.DishAmount= source.readFloat(); 
		this.OnSaleServiceFeeAmount= source.readFloat(); 
		this.OnSaleNoServiceFeeAmount= source.readFloat(); 
		this.ServiceFee= source.readFloat(); 
		this.DiscountRate= source.readFloat(); 
		this.DiscountMoney= source.readFloat(); 
		this.ExtraMoney= source.readFloat(); 
		this.ToiletFee= source.readFloat(); 
		this.FinalAmount= source.readFloat(); 
		this.CardID= source.readString(); 
		this.MemberName= source.readString(); 
		this.MemberID= source.readString(); 
	}  


	/**
	 * Android looks up this static CREATOR field by name to unparcel a Bill; newArray only
	 * allocates an array of nulls of the given size.
	 */
	public static final Parcelable.Creator<Bill> CREATOR = new Parcelable.Creator<Bill>() {  
	        @Override
	        public Bill createFromParcel(Parcel source) {  
	            return new Bill(source);  
	        }  
	        @Override
	        public Bill[] newArray(int size) {  
	            return new Bill[size];  
	        }  
	}; 
}
