/*
 * Holds one settings row (a numeric id plus key, value, description, update time and updater) as a
 * plain bean that can be copied field by field and passed between Android components as a Parcel.
 * writeToParcel and readFromParcel must keep the same field order, because a Parcel is read back
 * by position, not by name. CREATOR builds instances through the Parcel constructor, which simply
 * delegates to readFromParcel.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class MyStore implements Parcelable {

    private Long id;
    private String SettingKey;
    private String SettingValue;
    private String Description;
    private String UpdateDateTime;
    private String UpdateBy;

    //----------------------------------------------------------
    //constructor
    //----------------------------------------------------------
	public MyStore(){
		
	}
	//----------------------------------------------------------
	//copy an MyStore from another one
	//----------------------------------------------------------
	public void Copy(final MyStore fromItem) {
		// Assigns every field in turn, so afterwards this object matches fromItem, null values
		// included.
		this.id = fromItem.id;
		this.SettingKey = fromItem.SettingKey;
		this.SettingValue = fromItem.SettingValue;
		this.Description = fromItem.Description;
		this.UpdateDateTime = fromItem.UpdateDateTime;
		this.UpdateBy = fromItem.UpdateBy;
	}

	public Long getid() {
		return id;
	}
	public void setid(Long id) {
		this.id = id;
	}
	public String getSettingKey() {
		return SettingKey;
	}
	public void setSettingKey(String SettingKey) {
		this.SettingKey = SettingKey;
	}
	public String getSettingValue() {
		return SettingValue;
	}
	public void setSettingValue(String SettingValue) {
		this.SettingValue = SettingValue;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String Description) {
		this.Description = Description;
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

    public MyStore(Parcel source) {
        readFromParcel(source);
    }
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public  int describeContents() {
        return 0;
    }
    public void writeToParcel(Parcel dest, int flag) {
        // id must be non-null here, because the Long is unboxed for writeLong; the five strings
        // follow in declaration order.
        dest.writeLong(id);
        dest.writeString(SettingKey);
        dest.writeString(SettingValue);
        dest.writeString(Description);
        dest.writeString(UpdateDateTime);
        dest.writeString(UpdateBy);
    }
    public static final Parcelable.Creator<MyStore> CREATOR =
            new Parcelable.Creator<MyStore>() {
                public MyStore createFromParcel(Parcel source) {
                    return new MyStore(source);
                }
                public MyStore[] newArray(int size) {
                    return new MyStore[size];
                }
            };
    public void readFromParcel(Parcel source) {
        // Reads in exactly the order writeToParcel wrote: the long first, then SettingKey through
        // UpdateBy. Changing either method alone would shift every later field.
        id = source.readLong();
        SettingKey = source.readString();
        SettingValue = source.readString();
        Description = source.readString();
        UpdateDateTime = source.readString();
        UpdateBy = source.readString();
    }

}
