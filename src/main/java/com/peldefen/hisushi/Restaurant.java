package com.peldefen.hisushi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A restaurant row of the menu database; RestaurantActivity passes it to its editor in an Intent.
 */
public class Restaurant implements Parcelable {
	private Long id;
	private String RestaurantID;
	private String RestaurantName;

	public Restaurant() {

	}

	public void Copy(Restaurant fromItem) {
		this.id = fromItem.id;
		this.RestaurantID = fromItem.RestaurantID;
		this.RestaurantName = fromItem.RestaurantName;
	}

	public Long getid() {
		return id;
	}

	public void setid(Long id) {
		this.id = id;
	}

	public String getRestaurantID() {
		return RestaurantID;
	}

	public void setRestaurantID(String RestaurantID) {
		this.RestaurantID = RestaurantID;
	}

	public String getRestaurantName() {
		return RestaurantName;
	}

	public void setRestaurantName(String RestaurantName) {
		this.RestaurantName = RestaurantName;
	}

	public Restaurant(Parcel source) {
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
		dest.writeString(RestaurantID);
		dest.writeString(RestaurantName);
	}

	public static final Parcelable.Creator<Restaurant> CREATOR = new Parcelable.Creator<Restaurant>() {
		@Override
		public Restaurant createFromParcel(Parcel source) {
			return new Restaurant(source);
		}

		@Override
		public Restaurant[] newArray(int size) {
			return new Restaurant[size];
		}
	};

	// Same order as writeToParcel.
	public void readFromParcel(Parcel source) {
		id = (Long) source.readValue(Long.class.getClassLoader());
		RestaurantID = source.readString();
		RestaurantName = source.readString();
	}
}
