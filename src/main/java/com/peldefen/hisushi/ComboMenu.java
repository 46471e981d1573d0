/*
 * Holds one combo group (its ids, minimum and maximum quantities, required flag, group name and
 * brand) together with an in-memory Items list of the ComboItem entries chosen for it. Instances
 * travel between Android components as a Parcelable, and writeToParcel and readFromParcel must
 * keep the same field order. Equality and hashing depend on GroupID alone. IsFull, CanAddItem and
 * CheckItemMinRequired compare Items against group and per-item limits and report problems through
 * Result objects, using message formats from string resources.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.peldefen.utilities.Result;

import java.util.ArrayList;
import java.util.List;

public class ComboMenu implements Parcelable  {

	private Long id;
	private String ID;
	private String MenuID;
	private String GroupID;
	private Long MinQuantity;
	private Long MaxQuantity;
	private Boolean IsRequired;
	private String GroupName;
	private String BrandNo;
	private String BrandName;

	/**
	 * Items is neither copied by Copy nor written to the parcel, so an unparcelled instance starts
	 * with an empty list.
	 */
	public List<ComboItem> Items = new ArrayList<ComboItem>();
	
	/**
	 * Copies only the scalar fields; this object's Items list is left as it was.
	 */
	public void Copy(ComboMenu fromItem) {
		this.id = fromItem.id;		
		this.ID = fromItem.ID;
		this.MenuID = fromItem.MenuID;
		this.GroupID = fromItem.GroupID;
		this.MinQuantity = fromItem.MinQuantity;
		this.MaxQuantity = fromItem.MaxQuantity;
		this.IsRequired = fromItem.IsRequired;
		this.GroupName = fromItem.GroupName;
		this.BrandNo = fromItem.BrandNo;
		this.BrandName = fromItem.BrandName;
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
	public String getMenuID() {
		return MenuID;
	}
	public void setMenuID(String MenuID) {
		this.MenuID = MenuID;
	}
	public String getGroupID() {
		return GroupID;
	}
	public void setGroupID(String GroupID) {
		this.GroupID = GroupID;
	}
	public Long getMinQuantity() {
		return MinQuantity;
	}
	public void setMinQuantity(Long MinQuantity) {
		this.MinQuantity = MinQuantity;
	}
	public Long getMaxQuantity() {
		return MaxQuantity;
	}
	public void setMaxQuantity(Long MaxQuantity) {
		this.MaxQuantity = MaxQuantity;
	}
	public Boolean getIsRequired() {
		return IsRequired;
	}
	public void setIsRequired(Boolean IsRequired) {
		this.IsRequired = IsRequired;
	}
	public String getGroupName() {
		return GroupName;
	}
	public void setGroupName(String GroupName) {
		this.GroupName = GroupName;
	}
	public String getBrandNo() {
		return BrandNo;
	}
	public void setBrandNo(String BrandNo) {
		this.BrandNo = BrandNo;
	}
	public String getBrandName() {
		return BrandName;
	}
	public void setBrandName(String BrandName) {
		this.BrandName = BrandName;
	}

	// 	====== Implementation of 'Parcelable' interface ======
	public static final Parcelable.Creator<ComboMenu> CREATOR = new Parcelable.Creator<ComboMenu>() {
		@Override
		public ComboMenu createFromParcel(Parcel source) {
			return new ComboMenu(source);
		}

		@Override
		public ComboMenu[] newArray(int size) {
			return new ComboMenu[size];
		}
	};

	public ComboMenu(){ 
		super(); 
		}
	
	/**
	 * Fills every field from the parcel, in the order writeToParcel wrote them.
	 */
	public ComboMenu(Parcel source){ readFromParcel(source); }
		
	@Override
	public int describeContents() {
		return 0;
	}

		@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order of these writes is the parcel layout that readFromParcel reads back. writeLong
		// unboxes its argument, so id, MinQuantity and MaxQuantity must be non-null before
		// parcelling, and IsRequired likewise when the array is built.
		dest.writeLong(this.id);				
		dest.writeString(this.ID);
		dest.writeString(this.MenuID);
		dest.writeString(this.GroupID);
		dest.writeLong(this.MinQuantity);
		dest.writeLong(this.MaxQuantity);
		// The flag goes out as a one-element boolean array, matching the length-1 array
		// readFromParcel reads into.
		dest.writeBooleanArray(new boolean[]{ this.IsRequired });
		dest.writeString(this.GroupName);
		dest.writeString(this.BrandNo);
		dest.writeString(this.BrandName);
	}
	
	public void readFromParcel(Parcel source){
		// Its length must equal the one written, which is 1.
		boolean[] bools = new boolean[1];
		this.id = source.readLong();				
		this.ID = source.readString();
		this.MenuID = source.readString();
		this.GroupID = source.readString();
		this.MinQuantity = source.readLong();
		this.MaxQuantity = source.readLong();
		source.readBooleanArray(bools);
		this.IsRequired = bools[0];
		this.GroupName = source.readString();
		this.BrandNo = source.readString();
		this.BrandName = source.readString();
	}
	
	@Override
	public boolean equals(Object object) {
	    boolean isEqual = false;
	 
	    if (object != null && object instanceof ComboMenu) {
	        // Only GroupID decides equality, ignoring case, so "G1" and "g1" compare equal
	        // whatever their other fields hold.
	        isEqual = this.GroupID.equalsIgnoreCase(((ComboMenu) object).GroupID);
	    }
	 
	    return isEqual;
	}
	 
	@Override
	public int hashCode() {
	    return GroupID.hashCode();
	}
	
	public String getGroupDescription(Context context) {
		String format = context.getString(R.string.group_description_format);
		// Arguments go to the resource format in the order group name, minimum, maximum.
		return String.format(format, this.GroupName, this.MinQuantity, this.MaxQuantity);
	}
	
	public Boolean IsFull() {
		// True once the item count reaches MaxQuantity; with a maximum of 3, three chosen items
		// make it full.
		return Items.size() >= MaxQuantity ? true : false;
	}
	
	/**
	 * Counts the items already in the group whose ID matches, ignoring case. The item being
	 * checked is not counted, so with a maximum of 2 an existing count of 1 passes and 2 fails.
	 */
	public Result CanAddItem(Context context, ComboItem item) {
		Result result = new Result();
		
		// Check if items of same ID exceed its max quantity
		int count = 0;
		for (ComboItem i : Items) {
			if (i.getID().equalsIgnoreCase(item.getID()))
				count++;
		}
		// The duplicate rule is checked first, so an item that cannot repeat and is already
		// present once gets the duplicate message even when its maximum would still allow more.
		if (!item.getCanDuplicate() && count > 0) {
			String format = context.getString(R.string.item_duplicate_error_format);
			result.SetError(String.format(format, item.getItemName()));
		}
		else if (count >= item.getMaxQuantity()) {
			String format = context.getString(R.string.item_max_error_format);
			result.SetError(String.format(format, item.getItemName(), item.getMaxQuantity().intValue()));
		}

		return result;
	}
	
	/**
	 * Check if the number of item is at least the minimum specified
	 * 
	 * @param context
	 * @param item
	 *            the item to be checked
	 * @return the result object
	 */
	public Result CheckItemMinRequired(Context context, ComboItem item) {
		Result result = new Result();

		Long minRequiredQuantity = item.getMinQuantity();

		// Ignore if Min.Qty is zero
		if (minRequiredQuantity != 0) {
			// Get count for this item
			int count = 0;
			for (ComboItem i : Items) {
				if (i.getID().equalsIgnoreCase(item.getID()))
					count++;
			}
			// With a minimum of 2 and one matching item already in Items, 1 < 2 and the error
			// names the item and the number 2.
			if (count < minRequiredQuantity) {
				String format = context
						.getString(R.string.item_min_error_format);
				result.SetError(String.format(format, item.getItemName(), item
						.getMinQuantity().intValue()));
			}
		}

		return result;
	}
}
