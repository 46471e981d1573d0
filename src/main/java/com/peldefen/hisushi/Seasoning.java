/*
 * Holds one seasoning choice for an order and lets it travel between activities as a Parcelable.
 * Copy overwrites an existing instance in place, and the parcel methods write and read the seven
 * fields in one fixed order.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This bean class represents the Seasoning object
 */
public class Seasoning implements Parcelable {

    private Long id;
    private String ID;
    private String OrderID;
    private Long SeasoningID;
    private String SeasoningName;
    private String FlavorID;
    private String FlavorName;

    public Seasoning() {
    }

    /**
     * Copies all seven fields by reference into this object, so it keeps its identity; the list
     * screen uses this to update an entry its adapter already holds.
     */
    public void Copy(Seasoning fromItem) {
        this.id = fromItem.id;
        this.ID = fromItem.ID;
        this.OrderID = fromItem.OrderID;
        this.SeasoningID = fromItem.SeasoningID;
        this.SeasoningName = fromItem.SeasoningName;
        this.FlavorID = fromItem.FlavorID;
        this.FlavorName = fromItem.FlavorName;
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

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public Long getSeasoningID() {
        return SeasoningID;
    }

    public void setSeasoningID(Long SeasoningID) {
        this.SeasoningID = SeasoningID;
    }

    public String getSeasoningName() {
        return SeasoningName;
    }

    public void setSeasoningName(String SeasoningName) {
        this.SeasoningName = SeasoningName;
    }

    public String getFlavorID() {
        return FlavorID;
    }

    public void setFlavorID(String FlavorID) {
        this.FlavorID = FlavorID;
    }

    public String getFlavorName() {
        return FlavorName;
    }

    public void setFlavorName(String FlavorName) {
        this.FlavorName = FlavorName;
    }

    // methods implementation for Parcelable
    public Seasoning(Parcel source) {
        readFromParcel(source);
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong takes a primitive, so id and SeasoningID must be non-null before parceling, or
        // unboxing throws NullPointerException. The write order here must match readFromParcel
        // field for field.
        dest.writeLong(this.id);
        dest.writeString(this.ID);
        dest.writeString(this.OrderID);
        dest.writeLong(this.SeasoningID);
        dest.writeString(this.SeasoningName);
        dest.writeString(this.FlavorID);
        dest.writeString(this.FlavorName);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; reordering either side shifts every
     * later field.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readLong();
        this.ID = source.readString();
        this.OrderID = source.readString();
        this.SeasoningID = source.readLong();
        this.SeasoningName = source.readString();
        this.FlavorID = source.readString();
        this.FlavorName = source.readString();
    }

    /**
     * Used by Parcel readers such as Intent.getParcelableExtra to rebuild instances through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Seasoning> CREATOR = new Parcelable.Creator<Seasoning>() {

        @Override
        public Seasoning createFromParcel(Parcel source) {
            return new Seasoning(source);
        }

        @Override
        public Seasoning[] newArray(int size) {
            return new Seasoning[size];
        }
    };
}
