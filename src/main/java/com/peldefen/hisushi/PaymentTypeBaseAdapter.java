/*
 * Adapts a List of PaymentType to list rows, and to a separate dropdown row when the parent is a
 * Spinner. update replaces the backing list and notifies, and getCount, getItem and getView then
 * read that list. Before any update the list is empty, so getCount is 0. List rows show the four
 * fields of the item at the given position as text and cache their TextViews in a ViewHolder
 * stored as the row's tag.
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

public class PaymentTypeBaseAdapter extends BaseAdapter implements SpinnerAdapter {

    private final Context context;
    /**
     * Holds the caller's list by reference, so changes the caller makes later are seen here after
     * notifyDataSetChanged.
     */
    private List<PaymentType> list = Collections.emptyList();

    public PaymentTypeBaseAdapter(final Context context) {
        this.context = context;
    }

    public void update(final List<PaymentType> paymenttypes) {
        // The main-thread check runs before the list is replaced.
        ThreadPreconditions.checkOnMainThread();
        list = paymenttypes;
        notifyDataSetChanged();
    }

    public int getCount() {
        return list.size();
    }

    public PaymentType getItem(final int position) {
        return list.get(position);
    }

    public long getItemId(final int position) {
        // The id is the position, so after a removal the same item reports a different id.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new dropdown row is inflated on every call, and convertView is not reused here.
        TextView view = (TextView) View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
        return view;
    }

    public View getView(final int position, final View row, final ViewGroup parent) {
        View view;
        if (parent instanceof Spinner) {
            // as spinner
            view = getDropDownView(position, row, parent);
        } else {
            TextView _idView;
            TextView IDView;
            TextView NameView;
            TextView RecordStatusIDView;

            view = row;
            // A null row means there is no recycled view, so the layout is inflated and its four
            // TextViews are looked up once and kept in the tag. A recycled row must have been made
            // by this branch so that its tag is a ViewHolder.
            if (row == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_payment_type, parent, false);
                _idView = (TextView) view.findViewById(R.id.txt_id);
                IDView = (TextView) view.findViewById(R.id.txtID);
                NameView = (TextView) view.findViewById(R.id.txtName);
                RecordStatusIDView = (TextView) view.findViewById(R.id.txtRecordStatusID);
                view.setTag(new ViewHolder(_idView, IDView, NameView, RecordStatusIDView));
            } else {
                final ViewHolder holder = (ViewHolder) view.getTag();
                _idView = holder._idView;
                IDView = holder.IDView;
                NameView = holder.NameView;
                RecordStatusIDView = holder.RecordStatusIDView;
            }

            // Throws IndexOutOfBoundsException if position is not below getCount.
            final PaymentType current = getItem(position);
            _idView.setText(String.valueOf(current.getid()));
            IDView.setText(String.valueOf(current.getID()));
            NameView.setText(String.valueOf(current.getName()));
            RecordStatusIDView.setText(String.valueOf(current.getRecordStatusID()));
        }

        return view;
    }

    /**
     * Simple java class to implement the ViewHolder pattern.
     */
    private static class ViewHolder {
        public final TextView _idView;
        public final TextView IDView;
        public final TextView NameView;
        public final TextView RecordStatusIDView;

        public ViewHolder(final TextView _idView, final TextView IDView, final TextView NameView, final TextView RecordStatusIDView) {
            this._idView = _idView;
            this.IDView = IDView;
            this.NameView = NameView;
            this.RecordStatusIDView = RecordStatusIDView;
        }
    }

}
