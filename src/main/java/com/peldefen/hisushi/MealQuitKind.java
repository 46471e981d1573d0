/*
 * Carries a quit kind, made of an id, QuitKindID and QuitKindName, between components as a
 * Parcelable. writeToParcel and readFromParcel handle the three fields in the same order, and
 * CREATOR rebuilds instances through the Parcel constructor. Copy takes over all three field
 * values from another instance.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class MealQuitKind implements Parcelable {
    private Long id;
    private String QuitKindID;
    private String QuitKindName;

    public void Copy(MealQuitKind fromItem) {
        this.id = fromItem.id;
        this.QuitKindID = fromItem.QuitKindID;
        this.QuitKindName = fromItem.QuitKindName;
    }

    public Long getid() {
        return id;
    }

    public void setid(Long id) {
        this.id = id;
    }

    public String getQuitKindID() {
        return QuitKindID;
    }

    public void setQuitKindID(String QuitKindID) {
        this.QuitKindID = QuitKindID;
    }

    public String getQuitKindName() {
        return QuitKindName;
    }

    public void setQuitKindName(String QuitKindName) {
        this.QuitKindName = QuitKindName;
    }

    public MealQuitKind() {

    }

    /**
     * Android looks up this static CREATOR field to rebuild the object from a Parcel.
     */
    public static final Creator<MealQuitKind> CREATOR = new Creator<MealQuitKind>()
    {
        public MealQuitKind createFromParcel(Parcel source)
        {
            return new MealQuitKind(source);
        }
        public MealQuitKind[] newArray(int size)
        {
            return new MealQuitKind[size];
        }
    };

    public MealQuitKind(Parcel source){
        readFromParcel(source) ;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This write order must match readFromParcel, because the fields are read back by
        // position.
        dest.writeLong(id);
        dest.writeString(QuitKindID);
        dest.writeString(QuitKindName);
    }

    public void readFromParcel(Parcel source)
    {
        id = source.readLong();
        QuitKindID = source.readString();
        QuitKindName = source.readString();
    }
}
