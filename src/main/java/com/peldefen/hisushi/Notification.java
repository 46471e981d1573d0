package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notice from the POS server (Gson, no local id) or a row of the Notifications table; MessageHandler
 * receives one in a Bundle.
 */
public class Notification implements Parcelable {
	private Long id;
	private String ID;
	private String Message;
	private String TypeID;
	private String TypeName;
	private String CreateDateTime;

	public Notification() {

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

	public String getMessage() {
		return Message;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}

	public String getTypeID() {
		return TypeID;
	}

	public void setTypeID(String TypeID) {
		this.TypeID = TypeID;
	}

	public String getTypeName() {
		return TypeName;
	}

	public void setTypeName(String TypeName) {
		this.TypeName = TypeName;
	}

	public String getCreateDateTime() {
		return CreateDateTime;
	}

	public void setCreateDateTime(String CreateDateTime) {
		this.CreateDateTime = CreateDateTime;
	}

	public Notification(Parcel source) {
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
		dest.writeString(Message);
		dest.writeString(TypeID);
		dest.writeString(TypeName);
		dest.writeString(CreateDateTime);
	}

	public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
		@Override
		public Notification createFromParcel(Parcel source) {
			return new Notification(source);
		}

		@Override
		public Notification[] newArray(int size) {
			return new Notification[size];
		}
	};

	// Same order as writeToParcel.
	public void readFromParcel(Parcel source) {
		id = (Long) source.readValue(Long.class.getClassLoader());
		ID = source.readString();
		Message = source.readString();
		TypeID = source.readString();
		TypeName = source.readString();
		CreateDateTime = source.readString();
	}
}
