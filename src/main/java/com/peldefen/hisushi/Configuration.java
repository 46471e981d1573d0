/*
 * Holds one configuration row: a Name and Value pair with a description, a record time and the
 * last operator, plus a local id. Copy overwrites every field from another instance. The
 * Parcelable methods write the id and then the five strings, and readFromParcel reads them back in
 * that order, so a new field must be added to Copy, writeToParcel and readFromParcel together.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A configuration row; the server sends one in ConfigurationRequestResult (Gson, no local id).
 */
public class Configuration implements Parcelable {
	private Long id;
	private String Name;
	private String Value;
	private String Description;
	private String RecordDateTime;
	private String LastOperator;

	public Configuration() {

	}

	/**
	 * Assigns each of the six fields by reference. A null fromItem throws NullPointerException on
	 * the first assignment, before any field has changed.
	 */
	public void Copy(Configuration fromItem) {
		this.id = fromItem.id;
		this.Name = fromItem.Name;
		this.Value = fromItem.Value;
		this.Description = fromItem.Description;
		this.RecordDateTime = fromItem.RecordDateTime;
		this.LastOperator = fromItem.LastOperator;
	}

	public Long getid() {
		return id;
	}

	public void setid(Long id) {
		this.id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getValue() {
		return Value;
	}

	public void setValue(String Value) {
		this.Value = Value;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public String getRecordDateTime() {
		return RecordDateTime;
	}

	public void setRecordDateTime(String RecordDateTime) {
		this.RecordDateTime = RecordDateTime;
	}

	public String getLastOperator() {
		return LastOperator;
	}

	public void setLastOperator(String LastOperator) {
		this.LastOperator = LastOperator;
	}

	/**
	 * Used by CREATOR below. It hands off to readFromParcel, so the field order is kept in one
	 * place.
	 */
	public Configuration(Parcel source) {
		readFromParcel(source);
	}

	@Override
	public int describeContents() {
		// None of the fields is a file descriptor, so no content flags are reported.
		return 0;
	}

	/**
	 * id goes in with writeValue, so a row with no local id (built by Gson) comes back with none.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(id);
		// writeString also accepts null, and readString returns it as null, so each string field
		// may be null on either side of the parcel.
		dest.writeString(Name);
		dest.writeString(Value);
		dest.writeString(Description);
		dest.writeString(RecordDateTime);
		dest.writeString(LastOperator);
	}

	/**
	 * Parcel rebuilds instances through this public static CREATOR field, so it must keep that
	 * name.
	 */
	public static final Parcelable.Creator<Configuration> CREATOR = new Parcelable.Creator<Configuration>() {
		@Override
		public Configuration createFromParcel(Parcel source) {
			return new Configuration(source);
		}

		@Override
		public Configuration[] newArray(int size) {
			return new Configuration[size];
		}
	};

	// Same order as writeToParcel.
	public void readFromParcel(Parcel source) {
		// readValue returns an Object, hence the cast. The class loader is Long's because that is
		// the only boxed type written with writeValue here.
		id = (Long) source.readValue(Long.class.getClassLoader());
		Name = source.readString();
		Value = source.readString();
		Description = source.readString();
		RecordDateTime = source.readString();
		LastOperator = source.readString();
	}
}
