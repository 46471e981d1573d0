/*
 * Holds one payment record and can be copied field by field or passed between Android components
 * as a Parcelable. writeToParcel and readFromParcel must keep the same field order, because a
 * Parcel returns values in the order they were written. CREATOR rebuilds instances through the
 * Parcel constructor. The lowercase id and the uppercase ID are separate fields.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class Payment implements Parcelable {
	private Long id;
	private String ID;  
	private String BillNo;  
	private String InvoiceNo;  
	private Long GroupNo;  
	private Float Amount;  
	private String PaymentTypeID;  
	private String Memo;  
	private String BusinessID;  
	private String CreditCardNo;  
	private String ReservationA;  
	private String ReservationB;  
	private Long Reservation1;  
	private Long Reservation2;
	
	/**
	 * Assigns every field from fromItem, including id, so both objects then share the same String
	 * and boxed values; fromItem must not be null.
	 */
	public void Copy(Payment fromItem) {
		this.id = fromItem.id;
		this.ID = fromItem.ID;
		this.BillNo = fromItem.BillNo;
		this.InvoiceNo = fromItem.InvoiceNo;
		this.GroupNo = fromItem.GroupNo;
		this.Amount = fromItem.Amount;
		this.PaymentTypeID = fromItem.PaymentTypeID;
		this.Memo = fromItem.Memo;
		this.BusinessID = fromItem.BusinessID;
		this.CreditCardNo = fromItem.CreditCardNo;
		this.ReservationA = fromItem.ReservationA;
		this.ReservationB = fromItem.ReservationB;
		this.Reservation1 = fromItem.Reservation1;
		this.Reservation2 = fromItem.Reservation2;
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
	public String getBillNo() {
		return BillNo;
	}
	public void setBillNo(String BillNo) {
		this.BillNo = BillNo;
	}
	public String getInvoiceNo() {
		return InvoiceNo;
	}
	public void setInvoiceNo(String InvoiceNo) {
		this.InvoiceNo = InvoiceNo;
	}
	public Long getGroupNo() {
		return GroupNo;
	}
	public void setGroupNo(Long GroupNo) {
		this.GroupNo = GroupNo;
	}
	public Float getAmount() {
		return Amount;
	}
	public void setAmount(Float Amount) {
		this.Amount = Amount;
	}
	public String getPaymentTypeID() {
		return PaymentTypeID;
	}
	public void setPaymentTypeID(String PaymentTypeID) {
		this.PaymentTypeID = PaymentTypeID;
	}
	public String getMemo() {
		return Memo;
	}
	public void setMemo(String Memo) {
		this.Memo = Memo;
	}
	public String getBusinessID() {
		return BusinessID;
	}
	public void setBusinessID(String BusinessID) {
		this.BusinessID = BusinessID;
	}
	public String getCreditCardNo() {
		return CreditCardNo;
	}
	public void setCreditCardNo(String CreditCardNo) {
		this.CreditCardNo = CreditCardNo;
	}
	public String getReservationA() {
		return ReservationA;
	}
	public void setReservationA(String ReservationA) {
		this.ReservationA = ReservationA;
	}
	public String getReservationB() {
		return ReservationB;
	}
	public void setReservationB(String ReservationB) {
		this.ReservationB = ReservationB;
	}
	public Long getReservation1() {
		return Reservation1;
	}
	public void setReservation1(Long Reservation1) {
		this.Reservation1 = Reservation1;
	}
	public Long getReservation2() {
		return Reservation2;
	}
	public void setReservation2(Long Reservation2) {
		this.Reservation2 = Reservation2;
	}

	/**
	 * Android uses this to rebuild Payment objects and typed arrays from a Parcel.
	 */
	public static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {
		
		@Override
		public Payment[] newArray(int size) {
			return new Payment[size];
		}
		
		@Override
		public Payment createFromParcel(Parcel source) {
			return new Payment(source); 
		}
	};
	
	public Payment() {}

	/**
	 * Fills every field from the Parcel in the order writeToParcel used.
	 */
	public Payment(Parcel source) {
		readFromParcel(source);
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The Long and Float fields are written with writeLong and writeFloat, which unbox them, so
	 * id, GroupNo, Amount, Reservation1 and Reservation2 must be set beforehand or a
	 * NullPointerException is thrown.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.ID);
		dest.writeString(this.BillNo);
		dest.writeString(this.InvoiceNo);
		dest.writeLong(this.GroupNo);
		dest.writeFloat(this.Amount);
		dest.writeString(this.PaymentTypeID);
		dest.writeString(this.Memo);
		dest.writeString(this.BusinessID);
		dest.writeString(this.CreditCardNo);
		dest.writeString(this.ReservationA);
		dest.writeString(this.ReservationB);
		dest.writeLong(this.Reservation1);
		dest.writeLong(this.Reservation2);	
	}

	/**
	 * Reads in exactly the order writeToParcel writes; reordering one without the other shifts
	 * every later field. The primitive reads always produce non-null Long and Float values.
	 */
	public void readFromParcel(Parcel source) {
		this.id = source.readLong();
		this.ID = source.readString();
		this.BillNo = source.readString();
		this.InvoiceNo = source.readString();
		this.GroupNo = source.readLong();
		this.Amount = source.readFloat();
		this.PaymentTypeID = source.readString();
		this.Memo = source.readString();
		this.BusinessID = source.readString();
		this.CreditCardNo = source.readString();
		this.ReservationA = source.readString();
		this.ReservationB = source.readString();
		this.Reservation1 = source.readLong();
		this.Reservation2 = source.readLong();
	}

}
