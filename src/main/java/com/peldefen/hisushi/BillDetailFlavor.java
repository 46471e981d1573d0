/*
 * Holds one flavor line attached to a bill detail record, with its price and audit fields, and
 * lets it pass between activities as a Parcelable. CREATOR rebuilds an instance through the Parcel
 * constructor, which reads the fields in the same order writeToParcel wrote them. Copy overwrites
 * every field from another instance in place, so an existing list entry can take on edited values
 * without being replaced.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

// 記帳附屬檔落 Bean
public class BillDetailFlavor implements Parcelable{
	
	private Long id;							// 識別碼
	private String ID;							// 該筆記帳明細攔位附屬檔之編號 GUID
	private String BillDetailID;				// 記帳明細攔位之編號 GUID
	private String FlavorID;					// 食材編號 GUID
	private Float Price;						// 食材單價
	private String CreateDateTime;				// 產生日期時間
	private String CreateBy;					// 產生帳號
	private String UpdateDateTime;				// 更新日期時間
	private String UpdateBy;					// 更新帳號
	private Boolean Deleted;					// 是否刪除
	
	/**
	 * Required by the Parcelable contract; the platform calls it to rebuild single instances and
	 * arrays from a Parcel.
	 */
	public static final Parcelable.Creator<BillDetailFlavor> CREATOR = new Creator<BillDetailFlavor>() {
        @Override
        public BillDetailFlavor createFromParcel(Parcel source) {
           return new BillDetailFlavor(source);
        }
  
        @Override
        public BillDetailFlavor[] newArray(int size) {
          return new BillDetailFlavor[size];
        }
  
	};
  
	public BillDetailFlavor(){}
	
	/**
	 * Assigns field by field, so the String, Long, Float and Boolean objects are shared with
	 * fromItem. These types are immutable, so a later setter call on either object does not change
	 * the other.
	 */
	public void Copy(BillDetailFlavor fromItem){
		this.id = fromItem.id;
		this.ID = fromItem.ID;
		this.BillDetailID= fromItem.BillDetailID;	
		this.FlavorID = fromItem.FlavorID;		
		this.Price = fromItem.Price;	
		this.CreateDateTime = fromItem.CreateDateTime;		
		this.CreateBy= fromItem.CreateBy;		
		this.UpdateDateTime= fromItem.UpdateDateTime;		
		this.UpdateBy= fromItem.UpdateBy;		
		this.Deleted= fromItem.Deleted;		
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
	
	public String getBillDetailID() {
		return BillDetailID;
	}
	public void setBillDetailID(String BillDetailID) {
		this.BillDetailID = BillDetailID;
	}	
	
	public String getFlavorID() {
		return FlavorID;
	}
	public void setFlavorID(String FlavorID) {
		this.FlavorID = FlavorID;
	}
	
	public Float getPrice() {
		return Price;
	}
	public void setPrice(Float Price) {
		this.Price = Price;
	}
		
	public String getCreateDateTime() {
		return CreateDateTime;
	}
		
	public void setCreateDateTime(String CreateDateTime) {
		this.CreateDateTime = CreateDateTime;
	}
		
	public String getCreateBy() {
		return CreateBy;
	}
		
	public void setCreateBy(String CreateBy) {
		this.CreateBy = CreateBy;
	}
		
	public String getUpdateDateTime() {
		return UpdateDateTime;
	}
		
	public void setUpdateDateTime(String UpdateDateTime) {
		this.UpdateDateTime = UpdateDateTime;
	}
		
	public String getUpdateBy() {
		return UpdateBy;
	}
		
	public void setUpdateBy(String UpdateBy) {
		this.UpdateBy = UpdateBy;
	}
	
	public Boolean getDeleted() {
		return Deleted;
	}
	public void setDeleted(Boolean Deleted) {
		this.Deleted = Deleted;
	}

	public BillDetailFlavor(Parcel source){
        readFromParcel(source);
    }
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order is the parcel format: readFromParcel must read the same types in the
		// same sequence, and a new field has to be added at the same place in both methods. The
		// Long id and Float price are unboxed to primitives here.
		dest.writeLong(id);
		dest.writeString(ID);
		dest.writeString(BillDetailID);
		dest.writeString(FlavorID);
		dest.writeFloat(Price);
		dest.writeString(CreateDateTime);
		dest.writeString(CreateBy);
		dest.writeString(UpdateDateTime);
		dest.writeString(UpdateBy);
		// The Boolean goes out as a one-element boolean array, which is why readFromParcel reads
		// it back into an array of length 1.
		dest.writeBooleanArray(new boolean[] { Deleted });
	}
	
	public void readFromParcel(Parcel source){
		// readBooleanArray fills an existing array whose length must equal the one written, which
		// is 1.
		final boolean[] bools = new boolean[1];
		id = source.readLong();
		ID = source.readString();
		BillDetailID = source.readString();	
		FlavorID = source.readString();	
		Price = source.readFloat();	
		CreateDateTime = source.readString();
		CreateBy = source.readString();
		UpdateDateTime = source.readString();
		UpdateBy = source.readString();
		source.readBooleanArray(bools);      
        Deleted = bools[0];
	}	
	
}
