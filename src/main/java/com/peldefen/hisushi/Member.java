/*
 * Holds one membership card record as plain strings plus a numeric id, and can be passed between
 * Android components as a Parcelable. writeToParcel and readFromParcel handle the fields in the
 * same order. The CREATOR builds each new instance through the Parcel constructor, which just
 * calls readFromParcel. Copy overwrites every field from another instance, so an existing object
 * can take on another record's values in place.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class Member implements Parcelable {

    private String CardID;
    private String Name;
    private String BirthDate;
    private String EffectiveDate;
    private String CellPhone;
    private String CardStatusID;
    private String Status;
    /**
     * Boxed, so it starts as null; writeToParcel unboxes it and throws NullPointerException if it
     * is still null.
     */
    private Long id;

    public Member() {
    }

    /**
     * Assigns field by field. The strings are immutable, so sharing their references between the
     * two objects is enough.
     */
    public void Copy(Member fromItem) {
        id = fromItem.id;
        CardID = fromItem.CardID;
        Name = fromItem.Name;
        BirthDate = fromItem.BirthDate;
        EffectiveDate = fromItem.EffectiveDate;
        CellPhone = fromItem.CellPhone;
        CardStatusID = fromItem.CardStatusID;
        Status = fromItem.Status;
    }

    public Long getid() {
        return id;
    }

    public void setid(Long id) {
        this.id = id;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String CardID) {
        this.CardID = CardID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public String getEffectiveDate() {
        return EffectiveDate;
    }

    public void setEffectiveDate(String EffectiveDate) {
        this.EffectiveDate = EffectiveDate;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public void setCellPhone(String CellPhone) {
        this.CellPhone = CellPhone;
    }

    public String getCardStatusID() {
        return CardStatusID;
    }

    public void setCardStatusID(String CardStatusID) {
        this.CardStatusID = CardStatusID;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * Android uses this to rebuild a Member read back from a Parcel, for example from an Intent
     * extra; newArray only allocates the empty array.
     */
    public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {

        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };

    public Member(Parcel source) {
        readFromParcel(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // A Parcel is read by position, so this write order must match readFromParcel exactly. A
        // new field has to go in at the same place in both methods.
        dest.writeLong(id);
        dest.writeString(CardID);
        dest.writeString(Name);
        dest.writeString(BirthDate);
        dest.writeString(EffectiveDate);
        dest.writeString(CellPhone);
        dest.writeString(CardStatusID);
        dest.writeString(Status);
    }

    public void readFromParcel(Parcel source) {

        // Reads in the order writeToParcel wrote. Calling it directly on an existing object
        // overwrites that object's fields.
        id = source.readLong();
        CardID = source.readString();
        Name = source.readString();
        BirthDate = source.readString();
        EffectiveDate = source.readString();
        CellPhone = source.readString();
        CardStatusID = source.readString();
        Status = source.readString();
    }

}
