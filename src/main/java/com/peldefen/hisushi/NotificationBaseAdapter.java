/*
 * Supplies Notification rows to a ListView from an in-memory List. A ViewHolder stored in each
 * row's tag lets recycled rows skip the findViewById lookups. update swaps in a new list and must
 * be called on the main thread. getView fills the six text fields of a list_notification row from
 * the item at the given position, and delegates to getDropDownView when the parent is a Spinner.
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

public class NotificationBaseAdapter extends BaseAdapter implements SpinnerAdapter {
    /**
     * Caches the six TextViews of one row; an instance is attached to the row with setTag when the
     * row is first inflated.
     */
    private static class ViewHolder {
        public final TextView _idView;
        public final TextView IDView;
        public final TextView MessageView;
        public final TextView TypeIDView;
        public final TextView TypeNameView;
        public final TextView CreateDateTimeView;

        public ViewHolder(final TextView _idView, final TextView IDView, final TextView MessageView, final TextView TypeIDView, final TextView TypeNameView, final TextView CreateDateTimeView) {
            this._idView=_idView;
            this.IDView=IDView;
            this.MessageView=MessageView;
            this.TypeIDView=TypeIDView;
            this.TypeNameView=TypeNameView;
            this.CreateDateTimeView=CreateDateTimeView;
        }
    }
    private List<Notification> list = Collections.emptyList();
    private final Context context;
    public NotificationBaseAdapter(final Context context) {
        super();
        this.context=context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show after notifyDataSetChanged.
     */
    public void update(final List<Notification> newValues){
        ThreadPreconditions.checkOnMainThread();
        list=newValues;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Notification getItem(final int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Uses the position as the id, so ids do not stay stable across updates that reorder or
        // remove items.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflates a new platform dropdown row on every call without reusing convertView.
        TextView view = (TextView) View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);

        return view;
    }
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View result =null;
        if(parent instanceof Spinner){
            result = getDropDownView(position, convertView, parent);
        }else {
            // reuse views
            View rowView = convertView;
            final TextView _idView;
            final TextView IDView;
            final TextView MessageView;
            final TextView TypeIDView;
            final TextView TypeNameView;
            final TextView CreateDateTimeView;

            // A null convertView means no recycled row is available. A new row is inflated with
            // attachToRoot false, so the ListView can add it itself, and its views are cached in a
            // ViewHolder.
            if (rowView == null) {

                rowView=LayoutInflater.from(context).inflate(R.layout.list_notification, parent, false);
                _idView=(TextView)rowView.findViewById(R.id.txt_id);
                IDView=(TextView)rowView.findViewById(R.id.txtID);
                MessageView=(TextView)rowView.findViewById(R.id.txtMessage);
                TypeIDView=(TextView)rowView.findViewById(R.id.txtTypeID);
                TypeNameView=(TextView)rowView.findViewById(R.id.txtTypeName);
                CreateDateTimeView=(TextView)rowView.findViewById(R.id.txtCreateDateTime);
                rowView.setTag(new ViewHolder(_idView, IDView, MessageView, TypeIDView, TypeNameView, CreateDateTimeView));
            } else {
                // fill data
                final ViewHolder holder = (ViewHolder) rowView.getTag();
                _idView=holder._idView;
                IDView=holder.IDView;
                MessageView=holder.MessageView;
                TypeIDView=holder.TypeIDView;
                TypeNameView=holder.TypeNameView;
                CreateDateTimeView=holder.CreateDateTimeView;
            }

            Notification item = getItem(position);
            // String.valueOf turns a null field into the text null instead of throwing, so every
            // field always shows some text.
            _idView.setText(String.valueOf(item.getid()));
            IDView.setText(String.valueOf(item.getID()));
            MessageView.setText(String.valueOf(item.getMessage()));
            TypeIDView.setText(String.valueOf(item.getTypeID()));
            TypeNameView.setText(String.valueOf(item.getTypeName()));
            CreateDateTimeView.setText(String.valueOf(item.getCreateDateTime()));
            result = rowView;
        }
        return result;
    }
}
