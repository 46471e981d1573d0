/*
 * Plain data holder for one plate: a database id, a text ID, a name, a price and two color
 * strings. It is Parcelable so it can travel in Intent extras between PlateActivity and
 * PlateEditorActivity. writeToParcel and readFromParcel must handle the same fields in the same
 * order: id, ID, Name, Price, ForeColor, BackColor.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class Plate implements Parcelable {
    private Long id;
    private String ID;
    private String Name;
    private Float Price;
    private String ForeColor;
    private String BackColor;

    public Plate()
    {

    }

    /**
     * Overwrites all six fields from fromItem. An object that is already held in a list keeps its
     * identity while taking on the new values.
     */
    public void Copy(Plate fromItem) {
        this.id = fromItem.id;
        this.ID = fromItem.ID;
        this.Name = fromItem.Name;
        this.Price = fromItem.Price;
        this.ForeColor = fromItem.ForeColor;
        this.BackColor = fromItem.BackColor;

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
	
    public Float getPrice() {
        return Price;
    }
	
	public void setPrice(Float Price) {
	    this.Price = Price;
	}
	
    public String getForeColor() {
        return ForeColor;
    }
	
	public void setForeColor(String ForeColor) {
	    this.ForeColor = ForeColor;
	}
	
    public String getBackColor() {
        return BackColor;
    }
	
	public void setBackColor(String BackColor) {
	    this.BackColor = BackColor;
	}

    /**
     * Called by CREATOR to rebuild a Plate from a parcel.
     */
    public Plate(Parcel source)
    {
        readFromParcel(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //將你的物件寫到 Parcel 裡
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeLong and writeFloat take primitives, so id and Price are unboxed here and must be
        // set before the Plate is written.
        dest.writeLong(this.id);
        dest.writeString(this.ID);
        dest.writeString(this.Name);
        dest.writeFloat(this.Price);
        dest.writeString(this.ForeColor);
        dest.writeString(this.BackColor);
    }

    //實作 Parcelable.Creator<T>，裡面有型態<T> 及兩個方法：
    //public T createFromParcel(Parcel source): 將物件從 Parcel 取出
    //public T[] newArray(int size): 頂陣列的大小
    public static final Creator<Plate> CREATOR = new Creator<Plate>() {
        @Override
        public Plate createFromParcel(Parcel source) {
            return new Plate(source);
        }

        @Override
        public Plate[] newArray(int size) {
            // Lets the framework allocate arrays when Plate arrays are unparceled.
            return new Plate[size];
        }
    };

    //從 Parcelable.Creator 被調用，使用從 Parcel 取出的資料來建構物件，
    //因此要注意 Parcel 寫進去跟取出來的順序
    public void readFromParcel(Parcel source) {
        this.id = source.readLong();
        this.ID = source.readString();
        this.Name = source.readString();
        this.Price = source.readFloat();
        this.ForeColor = source.readString();
        this.BackColor = source.readString();
    }

}
