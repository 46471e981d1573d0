/*
 * Holds one plate line of a bill (local row id, bill number, plate, name, colours, price,
 * quantity) and can pass through an Android Parcel. writeToParcel and readFromParcel must handle
 * the fields in the same order, and CREATOR rebuilds instances through the Parcel constructor.
 * Copy overwrites every field from another instance.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class BillPlate implements Parcelable {
	private  Long id ;
	private  String BillNo ;
	private  String PlateID ;
	private  String Name ;
	private  String ForeColor ;
	private  String BackColor ;
	private  Float Price ;
	private  Long Quantity ;
	public BillPlate() {
	}
	/**
	 * Field-by-field assignment, so afterwards both objects point to the same String and boxed
	 * number instances.
	 */
	public void Copy(BillPlate fromItem)
	{
		this.id = fromItem.id ;
		this.BillNo = fromItem.BillNo ;
		this.PlateID = fromItem.PlateID ;
		this.Name = fromItem.Name ;
		this.ForeColor = fromItem.ForeColor ;
		this.BackColor = fromItem.BackColor ;
		this.Price = fromItem.Price ;
		this.Quantity = fromItem.Quantity ;
	}
	public  Long getid() {
		return  this.id;
	}
	public  void setid(Long id) {
		this.id = id;
	}
	public  String getBillNo() {
		return  this.BillNo;
	}
	public  void setBillNo(String BillNo) {
		this.BillNo = BillNo;
	}
	public  String getPlateID() {
		return  this.PlateID;
	}
	public  void setPlateID(String PlateID) {
		this.PlateID = PlateID;
	}
	public  String getName() {
		return  this.Name;
	}
	public  void setName(String Name) {
		this.Name = Name;
	}
	public  String getForeColor() {
		return  this.ForeColor;
	}
	public  void setForeColor(String ForeColor) {
		this.ForeColor = ForeColor;
	}
	public  String getBackColor() {
		return  this.BackColor;
	}
	public  void setBackColor(String BackColor) {
		this.BackColor = BackColor;
	}
	public  Float getPrice() {
		return  this.Price;
	}
	public  void setPrice(Float Price) {
		this.Price = Price;
	}
	public  Long getQuantity() {
		return  this.Quantity;
	}
	public  void setQuantity(Long Quantity) {
		this.Quantity = Quantity;
	}
	/**
	 * Used by CREATOR; the fields are filled in the exact order writeToParcel wrote them.
	 */
	public BillPlate(Parcel parcel) { 
		this.readFromParcel(parcel);
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * id, Price and Quantity are unboxed by writeLong and writeFloat, so all three must be
	 * non-null before an instance is parcelled. The write order must stay in step with
	 * readFromParcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) { 
		dest.writeLong(this.id); 
		dest.writeString(this.BillNo); 
		dest.writeString(this.PlateID); 
		dest.writeString(this.Name); 
		dest.writeString(this.ForeColor); 
		dest.writeString(this.BackColor); 
		dest.writeFloat(this.Price); 
		dest.writeLong(this.Quantity); 
	}
	  /**
	   * The Parcelable mechanism looks this static field up to rebuild BillPlate objects and
	   * arrays from a Parcel.
	   */
	  public static final Parcelable.Creator<BillPlate> CREATOR = new Parcelable.Creator<BillPlate>() { 
	    public BillPlate createFromParcel(Parcel in) { 
	      return new BillPlate(in); 
	    } 
	 
	    public BillPlate[] newArray(int size) { 
	      return new BillPlate[size]; 
	    } 
	  }; 
	  /**
	   * Reads longs, strings and floats in the same sequence writeToParcel wrote them; changing
	   * one side alone shifts every later field.
	   */
	  public void readFromParcel(Parcel in) {  
		this.id = in.readLong(); 
		this.BillNo = in.readString(); 
		this.PlateID = in.readString(); 
		this.Name = in.readString(); 
		this.ForeColor = in.readString(); 
		this.BackColor = in.readString(); 
		this.Price = in.readFloat(); 
		this.Quantity = in.readLong(); 
	  }
}
