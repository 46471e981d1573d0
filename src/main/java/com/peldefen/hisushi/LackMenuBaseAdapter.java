/*
 * Adapter that shows LackMenu entries either as list rows with the row key and menu ID or, inside
 * a Spinner, as framework drop-down rows. update swaps in a new list on the main thread and
 * notifies observers. getView recycles rows through a ViewHolder, so findViewById runs only when a
 * row is first inflated.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class LackMenuBaseAdapter extends BaseAdapter implements SpinnerAdapter {
	private List<LackMenu> list = Collections.emptyList();
	private final Context context;

	public LackMenuBaseAdapter(Context cx) {
		context = cx;
	}

	public void update(List<LackMenu> Vals) {
		ThreadPreconditions.checkOnMainThread();
		// Keeps the caller's list reference rather than a copy.
		list = Vals;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public LackMenu getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item IDs are plain positions, so they do not stay stable across update calls.
		return position;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView v = (TextView) View
				.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);

		return v;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;

		if (parent instanceof Spinner) {
			view = getDropDownView(position, convertView, parent);
		} else {
			ViewHolder holder;
			final TextView _idView;
			final TextView BrandNoView;
			if (convertView == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.list_lack_menu, parent, false);

				_idView = (TextView) view.findViewById(R.id.txt_id);
				BrandNoView = (TextView) view.findViewById(R.id.txtBrandNo);

				view.setTag(new ViewHolder(_idView, BrandNoView));
			} else {
				view = convertView;

				holder = (ViewHolder) view.getTag();

				_idView = holder._idView;
				BrandNoView = holder.BrandNoView;
			}

			LackMenu lackmenu = getItem(position);

			// String.valueOf turns a null id or ID into the text "null" instead of throwing.
			_idView.setText(String.valueOf(lackmenu.getid()));
			BrandNoView.setText(String.valueOf(lackmenu.getID()));

		}
		return view;
	}

	private static class ViewHolder {
		public final TextView _idView;
		public final TextView BrandNoView;

		public ViewHolder(final TextView $_idView, final TextView $BrandNoView) {
			super();
			_idView = $_idView;
			BrandNoView = $BrandNoView;
		}
	}

}
