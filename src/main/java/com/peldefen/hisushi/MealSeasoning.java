/*
 * Value object with three Long and two String fields that can travel between components as a
 * Parcelable. writeToParcel and readFromParcel move the five fields in one fixed order, and
 * CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

public class MealSeasoning implements Parcelable {
    private Long id;
    private Long  SeasoningID;
    private String SeasoningName;
    private Long FlavorID;
    private String FlavorName;

    /**
     * Leaves all five fields null; the three Long fields must be set before writeToParcel.
     */
    public MealSeasoning() {

    }

    /**
     * Field-by-field assignment; Long and String are immutable, so sharing references with
     * fromItem means later setter calls on either object do not change the other.
     */
    public void Copy(MealSeasoning fromItem) {
        id = fromItem.id;
        SeasoningID = fromItem.SeasoningID;
        SeasoningName = fromItem.SeasoningName;
        FlavorID = fromItem.FlavorID;
        FlavorName = fromItem.FlavorName;
    }

    public Long getid() {
        return id;
    }

    public void setid(Long value) {
        this.id = value;
    }

    public Long getSeasoningID() {
        return SeasoningID;
    }

    public void setSeasoningID(Long value) {
        this.SeasoningID = value;
    }

    public String getSeasoningName() {
        return SeasoningName;
    }

    public void setSeasoningName(String value) {
        this.SeasoningName = value;
    }

    public Long getFlavorID() {
        return FlavorID;
    }

    public void setFlavorID(Long value) {
        this.FlavorID = value;
    }

    public String getFlavorName() {
        return FlavorName;
    }

    public void setFlavorName(String value) {
        this.FlavorName = value;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong takes a primitive long, so id, SeasoningID and FlavorID are unboxed here, and
        // a null in any of them throws NullPointerException.
        dest.writeLong(id);
        dest.writeLong(SeasoningID);
        dest.writeString(SeasoningName);
        dest.writeLong(FlavorID);
        dest.writeString(FlavorName);
    }

    public MealSeasoning(Parcel source) {
        // Goes through readFromParcel so that constructing and refilling an existing instance read
        // in the same order.
        readFromParcel(source);
    }

    //读的顺序应跟写的顺序一致
    public void readFromParcel(Parcel source) {
        id = source.readLong();
        SeasoningID = source.readLong();
        SeasoningName = source.readString();
        FlavorID = source.readLong();
        FlavorName = source.readString();
    }

    //接口对象，实现此接口的类必须声明一个名为CREATOR且为public的常量，否则运行时会报错。
    //CREATOR常量的值必须是一个实现Parcelable.Creator接口的实现类
    //方法createFromParcel会传入一个Parcel用于生成目标对象，Parcel中数据的读取顺序必须与writeToParcel方法中写入的顺序一致。
    public static final Parcelable.Creator<MealSeasoning> CREATOR = new Parcelable.Creator<MealSeasoning>()
    {
        @Override
        public MealSeasoning createFromParcel(Parcel source)
        {
            return new MealSeasoning(source);
        }

        @Override
        public MealSeasoning[] newArray(int size)
        {
            return new MealSeasoning[size];
        }
    };
}
