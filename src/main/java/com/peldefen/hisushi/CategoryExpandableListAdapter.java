/*
 * Shows an array of CategoryNew in an ExpandableListView, with each category as a group and its
 * MenuItems list as that group's children. Group rows inflate list_group and show CategoryID and
 * Name; child rows inflate list_item and show a MenuItemNew's BrandNo and BrandName. Counts and
 * lookups all index straight into the array and the per-group lists, and ids are plain positions.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

public class CategoryExpandableListAdapter extends BaseExpandableListAdapter {

	// Define activity context
	Context _context;

	// Define listview groups data
	CategoryNew[] _groups;

	// Constructor
	public CategoryExpandableListAdapter(Context context, CategoryNew[] data) {
		// The array is kept by reference; it must not be null, because getGroupCount reads its
		// length.
		_context = context;
		_groups = data;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// childPosition must be below the size of that group's MenuItems list.
		return _groups[groupPosition].MenuItems.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is only the index within its group, so children of different groups share ids;
		// this matches hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View v = convertView;

		// A recycled row is reused as is, and only a new row is inflated; attachToRoot false
		// applies the parent's layout params without adding the view.
		if (v == null) {
			LayoutInflater vi;
			vi = (LayoutInflater) _context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.list_item, parent, false);
		}

		TextView childrenId = (TextView) v.findViewById(R.id.itemID);
		TextView childrenName = (TextView) v.findViewById(R.id.itemName);
		// The cast holds because every group's MenuItems is a List<MenuItemNew>.
		final MenuItemNew child = (MenuItemNew) getChild(groupPosition,
				childPosition);

		childrenId.setText(child.BrandNo);
		childrenName.setText(child.BrandName);

		return v;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Goes through getGroup so the count comes from the same array entry that getChild reads.
		CategoryNew group = (CategoryNew) getGroup(groupPosition);
		return group.MenuItems.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return _groups[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return _groups.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View v = convertView;

		if (v == null) {
			LayoutInflater vi;
			vi = (LayoutInflater) _context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.list_group, parent, false);
		}

		TextView groupId = (TextView) v.findViewById(R.id.groupID);
		TextView groupName = (TextView) v.findViewById(R.id.groupName);
		final CategoryNew category = (CategoryNew) getGroup(groupPosition);

		groupId.setText(category.CategoryID );
		groupName.setText(category.Name);

		return v;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, so they shift whenever the array or a child list changes order.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
