/*
 * Binds a list of BillDetails2 to ListView rows. It inflates one of two row layouts by item type
 * and caches each row's text views in a ViewHolder kept as the view's tag. update swaps in a new
 * list on the main thread and tells the view to redraw. getView then writes each item's fields
 * into the row as text, and inside a Spinner it returns an unfilled dropdown row instead.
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

public class BillDetails2BaseAdapter extends BaseAdapter implements
		SpinnerAdapter {

	private final Context context;
	private List<BillDetails2> list = Collections.<BillDetails2> emptyList();

	public BillDetails2BaseAdapter(Context context) {
		this.context = context;
	}

	public void update(List<BillDetails2> newList) {
		// update must be called on the main thread, which ThreadPreconditions checks. The list
		// reference is stored without copying, so later changes to newList show on the next
		// redraw.
		ThreadPreconditions.checkOnMainThread();
		this.list = newList;
		this.notifyDataSetChanged();
	}

	/** {@inheritDoc} */
	@Override
	public int getCount() {
		return list.size();
	}

	/** {@inheritDoc} */
	@Override
	public BillDetails2 getItem(int position) {
		return list.get(position);
	}

	/** {@inheritDoc} */
	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable across calls to update.
		return position;
	}

	// Primary items and sub items use different layouts
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Returns 0 for a primary item and 1 for a sub item, the same split getView uses to choose
		// a layout. This lets the ListView pass back only recycled views of the matching layout.
		// Values must stay between 0 and getViewTypeCount() minus one.
		return getItem(position).getType() == MenuItemType.Primary ? 0 : 1;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Always inflates a fresh dropdown row from the platform layout and fills it with no item
		// data.
		return View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
	}

	/** {@inheritDoc} */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (parent instanceof Spinner) {
			return getDropDownView(position, view, parent);
		}

		TextView BrandNameView;
		TextView QuantityView;
		TextView UnitTypeNameView;
		TextView SourceView;
		TextView SeqNoView;
		TextView FlavorsView;
		BillDetails2 item = getItem(position);

		if (view == null) {
			// A new row is inflated only when none is recycled. Its views are looked up once and
			// kept in a ViewHolder so later binds skip findViewById.
			if (item.getType() == MenuItemType.Primary){
				view = LayoutInflater.from(context).inflate(R.layout.list_bill_details2, parent, false);
			}else{
				view = LayoutInflater.from(context).inflate(R.layout.list_bill_detail2_sub_item, parent, false);
			}
			
			BrandNameView = (TextView) view.findViewById(R.id.txtBrandName);
			QuantityView = (TextView) view.findViewById(R.id.txtQuantity);
			
			UnitTypeNameView = (TextView) view.findViewById(R.id.txtUnitTypeName);
			SourceView = (TextView) view.findViewById(R.id.txtSource);
			SeqNoView = (TextView) view.findViewById(R.id.txtSeqNo);
			FlavorsView = (TextView) view.findViewById(R.id.txtFlavors);
			
			view.setTag(new ViewHolder(BrandNameView, QuantityView, UnitTypeNameView, SourceView, SeqNoView, FlavorsView));
			
		} else {
			// A recycled row carries the ViewHolder set when it was inflated, and getItemViewType
			// guarantees it has the same layout as this item.
			ViewHolder holder = (ViewHolder) view.getTag();
			BrandNameView = holder.BrandNameView;
			QuantityView = holder.QuantityView;
			
			UnitTypeNameView = holder.UnitTypeNameView;
			SourceView = holder.SourceView;
			SeqNoView = holder.SeqNoView;
			FlavorsView = holder.FlavorsView;
		}

		String text = item.getBrandName();
		// Unboxing means a null IsOnTheHouse throws a NullPointerException. When it is true, the
		// brand name "Salmon" is shown as "Salmon(招)".
		boolean IsOnTheHouse = item.getIsOnTheHouse();

		if (IsOnTheHouse) {
			text = new StringBuilder(String.valueOf(text)).append("(招)").toString();
		}

		BrandNameView.setText(text);
		// String.valueOf turns a null field into the text "null". A Quantity of 3 is shown as "3".
		QuantityView.setText(String.valueOf(item.getQuantity()));
		
		UnitTypeNameView.setText(String.valueOf(item.getUnitTypeName()));
		SourceView.setText(String.valueOf(item.getSource()));
		SeqNoView.setText(String.valueOf(item.getSeqNo()));		
		FlavorsView.setText(String.valueOf(item.getFlavors()));
		return view;
	}

	private static class ViewHolder {
		public final TextView BrandNameView;
		public final TextView QuantityView;
		public final TextView UnitTypeNameView;
		public final TextView SourceView;
		public final TextView SeqNoView;
		public final TextView FlavorsView;
		
		public ViewHolder(TextView BrandNameView, TextView QuantityView, TextView UnitTypeNameView, TextView SourceView,
				TextView SeqNoView, TextView FlavorsView) {
			this.BrandNameView = BrandNameView;
			this.QuantityView = QuantityView;
			
			this.UnitTypeNameView = UnitTypeNameView;
			this.SourceView = SourceView;
			this.SeqNoView = SeqNoView;
			this.FlavorsView = FlavorsView;
		}
	}
}
