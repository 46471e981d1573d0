package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payment type row, from the local PaymentTypes table or the server (Gson, no local id).
 */
public class PaymentType implements Parcelable {
	private Long id;
	private String ID;
	private String Name;
	private String RecordStatusID;

	public PaymentType() {

	}

	public void Copy(PaymentType fromItem) {
		this.id = fromItem.id;
		this.ID = fromItem.ID;
		this.Name = fromItem.Name;
		this.RecordStatusID = fromItem.RecordStatusID;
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

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getRecordStatusID() {
		return RecordStatusID;
	}

	public void setRecordStatusID(String RecordStatusID) {
		this.RecordStatusID = RecordStatusID;
	}

	public PaymentType(Parcel source) {
		readFromParcel(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * id goes in with writeValue, so a row with no local id (built by Gson) comes back with none.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(id);
		dest.writeString(ID);
		dest.writeString(Name);
		dest.writeString(RecordStatusID);
	}

	public static final Parcelable.Creator<PaymentType> CREATOR = new Parcelable.Creator<PaymentType>() {
		@Override
		public PaymentType createFromParcel(Parcel source) {
			return new PaymentType(source);
		}

		@Override
		public PaymentType[] newArray(int size) {
			return new PaymentType[size];
		}
	};

	// Same order as writeToParcel.
	public void readFromParcel(Parcel source) {
		id = (Long) source.readValue(Long.class.getClassLoader());
		ID = source.readString();
		Name = source.readString();
		RecordStatusID = source.readString();
	}
}
