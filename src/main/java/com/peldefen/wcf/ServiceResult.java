package com.peldefen.wcf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The reply of a service call: whether it worked and its message. Gson fills it from the JSON
 * fields IsOK and Message; subclasses add their own fields. It travels in Bundles as a Parcelable,
 * subclasses writing their fields after these two.
 */
public class ServiceResult implements Parcelable {
	public boolean IsOK;
	public String Message;

	public static final Parcelable.Creator<ServiceResult> CREATOR = new Parcelable.Creator<ServiceResult>() {
		@Override
		public ServiceResult createFromParcel(Parcel source) {
			return new ServiceResult(source);
		}

		@Override
		public ServiceResult[] newArray(int size) {
			return new ServiceResult[size];
		}
	};

	public ServiceResult() {
	}

	protected ServiceResult(Parcel p) {
		readFromParcel(p);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (IsOK ? 1 : 0));
		dest.writeString(Message);
	}

	public void readFromParcel(Parcel source) {
		IsOK = source.readByte() != 0;
		Message = source.readString();
	}
}
