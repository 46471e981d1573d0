/*
 * Carries one display setting, a brand number and a display kind id, plus a numeric id, and passes
 * it between Android components as a Parcelable. It follows the same pattern as Member: Copy
 * overwrites all three fields, the Parcel constructor delegates to readFromParcel, and reads
 * mirror the writes.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuDisplay implements Parcelable {

    private String BrandNo;
    private String DisplayKindID;
    /**
     * Boxed and null until set. writeToParcel unboxes it, so writing before an id is set throws
     * NullPointerException.
     */
    private Long id;

    public MenuDisplay() {
    }

    public void Copy(MenuDisplay fromItem) {
        id = fromItem.id;
        BrandNo = fromItem.BrandNo;
        DisplayKindID = fromItem.DisplayKindID;
    }

    public Long getid() {
        return id;
    }

    public void setid(Long id) {
        this.id = id;
    }

    public String getBrandNo() {
        return BrandNo;
    }

    public void setBrandNo(String BrandNo) {
        this.BrandNo = BrandNo;
    }

    public String getDisplayKindID() {
        return DisplayKindID;
    }

    public void setDisplayKindID(String DisplayKindID) {
        this.DisplayKindID = DisplayKindID;
    }

    public static final Parcelable.Creator<MenuDisplay> CREATOR = new Parcelable.Creator<MenuDisplay>() {

        @Override
        public MenuDisplay createFromParcel(Parcel source) {
            return new MenuDisplay(source);
        }

        @Override
        public MenuDisplay[] newArray(int size) {
            return new MenuDisplay[size];
        }
    };

    public MenuDisplay(Parcel source) {
        readFromParcel(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The Parcel is read by position, so the order id, BrandNo, DisplayKindID must stay the
        // same in readFromParcel.
        dest.writeLong(id);
        dest.writeString(BrandNo);
        dest.writeString(DisplayKindID);
    }

    public void readFromParcel(Parcel source) {

        id = source.readLong();
        BrandNo = source.readString();
        DisplayKindID = source.readString();
    }

}
