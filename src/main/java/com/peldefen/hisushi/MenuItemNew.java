/*
 * Holds one menu entry's display state (restaurant, category, brand, list positions, flags and
 * price) and passes it between Android components as a Parcelable, writing and reading its fields
 * in one fixed order. It also reaches into local storage: GetMenuItem loads the full stored row by
 * _id through MenuItemsDataSource, and GetQuantity totals ordered quantity by BrandNo through
 * OrdersDataSource. Pictures come from a URL built from BrandNo and are shown through the
 * Universal Image Loader singleton. LoadImage keeps the loaded bitmap in Image, while LoadImage2
 * uses the shared static display options.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class MenuItemNew implements Parcelable {

	public int restaurantIndex = 0;
	public String RestaurantID;
	public Long _id;
	public String CategoryID;
	public String BrandNo;
	public String BrandName;
	/**
	 * Keeps this default until a parcel overwrites it, because the nine-argument constructor never
	 * sets it.
	 */
	public String Description = "NO Description";
	public String PictureName;
	public String VideoName;
	public int CategoryPosition = 0;
	public int MenuItemPosition = 0;
	public int Position = 0;
	public int FlatPosition = 0;
	public Boolean Selected = false;
	public Boolean IsRecommend = false;
	public Boolean IsSoldOut = false;
	public Boolean HasSeasonings = false;
	public Float Price = 0f;
	/**
	 * Filled only by LoadImage's completion callback and never parcelled, so an instance rebuilt
	 * from a parcel starts with null here.
	 */
	public Bitmap Image = null;
	/**
	 * Shared by every item in LoadImage2. It sets placeholders for an empty URI, for loading and
	 * for failure, and resets the view before each load so a reused view doesn't briefly show
	 * another picture. Results are cached in memory and on disk, decoded as RGB_565 (two bytes per
	 * pixel) and faded in over 200 ms.
	 */
	static DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.nophoto)
			.showImageOnLoading(R.drawable.ajax_loader_blue_64)
			.showImageOnFail(R.drawable.not_found).resetViewBeforeLoading(true)
			.cacheOnDisk(true).cacheInMemory(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new FadeInBitmapDisplayer(200)).build();

	/**
	 * The Parcelable framework uses this to rebuild instances; createFromParcel goes through the
	 * Parcel constructor, which calls readFromParcel.
	 */
	public static final Parcelable.Creator<MenuItemNew> CREATOR = new Parcelable.Creator<MenuItemNew>() {

		@Override
		public MenuItemNew createFromParcel(Parcel source) {
			return new MenuItemNew(source);
		}

		@Override
		public MenuItemNew[] newArray(int size) {
			return new MenuItemNew[size];
		}
	};

	/**
	 * Leaves every position at 0, Selected and IsSoldOut false, Description at its default, and
	 * PictureName and VideoName null.
	 */
	public MenuItemNew(int restaurantIndex, String RestaurantID,
			String CategoryID, Long _id, String BrandNo, String BrandName,
			Boolean HasSeasonings, Boolean IsRecommend, Float Price) {
		this.restaurantIndex = restaurantIndex;
		this.RestaurantID = RestaurantID;
		this.CategoryID = CategoryID;
		this._id = _id;
		this.BrandNo = BrandNo;
		this.BrandName = BrandName;
		this.HasSeasonings = HasSeasonings;
		this.IsRecommend = IsRecommend;
		this.Price = Price;
	}

	public MenuItemNew(Parcel source) {
		readFromParcel(source);
	}

	/**
	 * Builds debug text with two label/value pairs per line, with no separator inside a line, e.g.
	 * "Position:3FlatPosition:7".
	 */
	public String Detail() {
		StringBuilder sb = new StringBuilder();
		sb.append("RestaurantID:").append(RestaurantID)
				.append("CategoryID:").append(CategoryID).append("\n")
				.append("Menu RestaurantID:").append(BrandNo)
				.append("RestaurantName:").append(BrandName).append("\n")
				.append("Position:").append(Position)
				.append("FlatPosition:").append(FlatPosition).append("\n")
				.append("CategoryPosition:").append(CategoryPosition)
				.append("MenuItemPosition:").append(MenuItemPosition);
		return sb.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match readFromParcel exactly: one int, one long, seven strings, four
	 * ints, a four-element boolean array, then a float.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(restaurantIndex);
		dest.writeLong(_id);
		dest.writeString(BrandNo);
		dest.writeString(BrandName);
		dest.writeString(Description);
		dest.writeString(PictureName);
		dest.writeString(VideoName);
		dest.writeString(RestaurantID);
		dest.writeString(CategoryID);
		dest.writeInt(CategoryPosition);
		dest.writeInt(MenuItemPosition);
		dest.writeInt(Position);
		dest.writeInt(FlatPosition);

		// The Boolean fields are unboxed into one array, so the array length and the flag order
		// are part of the parcel format.
		boolean[] b = { Selected, IsRecommend, IsSoldOut, HasSeasonings };
		dest.writeBooleanArray(b);
		dest.writeFloat(Price);
	}

	public void readFromParcel(Parcel source) {
		restaurantIndex = source.readInt();
		_id = source.readLong();
		BrandNo = source.readString();
		BrandName = source.readString();
		Description = source.readString();
		PictureName = source.readString();
		VideoName = source.readString();
		RestaurantID = source.readString();
		CategoryID = source.readString();
		CategoryPosition = source.readInt();
		MenuItemPosition = source.readInt();
		Position = source.readInt();
		FlatPosition = source.readInt();
		// Parcel.readBooleanArray needs an array of the same length as the one written, which is
		// four here.
		boolean[] b = new boolean[4];
		source.readBooleanArray(b);
		Selected = b[0];
		IsRecommend = b[1];
		IsSoldOut = b[2];
		HasSeasonings = b[3];
		Price = source.readFloat();
	}

	/**
	 * Opens a fresh data source for each call, looks up the row by _id and closes it again; the
	 * result is null when no row has that _id.
	 */
	public MenuItem GetMenuItem(Context context) {
		MenuItemsDataSource datasource = new MenuItemsDataSource(context);
		datasource.open();
		MenuItem menuItem = datasource.getMenuItems(_id);
		datasource.close();
		return menuItem;
	}

	/**
	 * Sums the ordered quantity for this BrandNo and rounds it to the nearest int, so 2.5 becomes
	 * 3 and 2.4 becomes 2; any exception is printed and gives 0.
	 */
	public int GetQuantity(Context context) {
		try {
			OrdersDataSource datasource = new OrdersDataSource(context);
			datasource.open();
			float quantity = datasource.GetTotalQuantity(BrandNo);
			datasource.close();
			return Math.round(quantity);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return 0;
		}
	}

	/**
	 * The URL is the image base plus BrandNo plus ".jpg", so BrandNo "A12" ends in "A12.jpg".
	 */
	public String GetImageUrl() {
		String url = new StringBuilder()
				.append(Constants.URL_MENUS_IMAGES).append(BrandNo)
				.append(".jpg").toString();
		return url;
	}
	/**
	 * Uses the loader's default options rather than the static ones. The callbacks run after the
	 * load finishes, which can be after this method has returned.
	 */
	public void LoadImage(final ImageView imageView) {
		ImageLoader.getInstance().displayImage(GetImageUrl(), imageView,
				new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						Log.i("x", "onLoadingStarted:" + imageUri);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						Log.i("x", "onLoadingComplete:" + imageUri);
						// Stores the decoded bitmap so later code can reuse it without loading it
						// again.
						Image = loadedImage;
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						Log.i("x", "onLoadingCancelled:" + imageUri);
					}
				});
	}

	public void LoadImage2(final ImageView imageView) {
		ImageLoader.getInstance().displayImage(GetImageUrl(), imageView,
				options);
		// The scale type is set right after the load is queued, so both the placeholders and the
		// final picture are centre-cropped.
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}
}
