/*
 * Binds Seat objects to list rows that show name, table type, table status and order number. The
 * adapter keeps its own list reference and overrides the count, item and id lookups to read it.
 * This lets update swap in a new list and trigger a redraw; update must be called on the main
 * thread. Row views are recycled with a ViewHolder kept in the view tag, so each row's text views
 * are looked up once.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class SeatsAdapter extends ArrayAdapter<com.peldefen.hisushi.Seat> {

    /**
     * Read by getCount and getItem. It holds the constructor's list until update replaces it, and
     * the superclass's own copy of the constructor list is not changed by update.
     */
    private List<com.peldefen.hisushi.Seat> list = Collections.emptyList();
    LayoutInflater inflater;
    int layoutResId = -1;
    //数据来源是List
    public SeatsAdapter(Context context, int resource, List<com.peldefen.hisushi.Seat> objects) {
        super(context, resource, objects);
        list = objects;
        layoutResId = resource;
        inflater = LayoutInflater.from(context);
    }

    public void update(List<com.peldefen.hisushi.Seat> list) {
        // Throws unless called on the main thread, because the swap and notifyDataSetChanged must
        // happen where the ListView reads the data.
        ThreadPreconditions.checkOnMainThread();
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public com.peldefen.hisushi.Seat getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, e.g. the third row has id 2.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inside a Spinner the row is built by getDropDownView instead of the layout and holder
        // below.
        if (parent instanceof Spinner) {
            convertView = getDropDownView(position, convertView, parent);
        }
        else {
            TextView NameView;
            TextView TableTypeNameView;
            TextView TableStatusNameView;
            TextView OrderNoView;
            if (convertView == null) {
                // Inflated without a parent; the holder stored in the tag is read back when this
                // view is recycled.
                convertView = inflater.inflate(layoutResId, null);
                NameView = (TextView) convertView.findViewById(R.id.txtName);
                TableTypeNameView = (TextView) convertView.findViewById(R.id.txtTableTypeName);
                TableStatusNameView =(TextView) convertView.findViewById(R.id.txtTableStatusName);
                OrderNoView =(TextView) convertView.findViewById(R.id.orderNo);
                convertView.setTag(new SeatsAdapter.ViewHolder(NameView, TableTypeNameView,TableStatusNameView,OrderNoView));
            } else {
                SeatsAdapter.ViewHolder viewHolder = (SeatsAdapter.ViewHolder) convertView.getTag();
                NameView = viewHolder.NameView;
                TableTypeNameView = viewHolder.TableTypeNameView;
                TableStatusNameView =viewHolder.TableStatusNameView;
                OrderNoView = viewHolder.OrderNoView;
            }
            com.peldefen.hisushi.Seat item = getItem(position);

            NameView.setText(String.valueOf(item.getName()));
            TableTypeNameView.setText(String.valueOf(item.getTableTypeName()));
            TableStatusNameView.setText(String.valueOf(item.getTableStatusName()));
            OrderNoView.setText(String.valueOf(item.getOrderNo()));
        }
        return convertView;
    }

    /**
     * Caches a row's four text views so a recycled row skips findViewById.
     */
    private static class ViewHolder {
        public final TextView NameView;
        public final TextView TableTypeNameView;
        public final TextView TableStatusNameView;
        public final TextView OrderNoView;

        public ViewHolder(TextView NameView, TextView TableTypeNameView,TextView TableStatusNameView,TextView OrderNoView) {
            this.NameView = NameView;
            this.TableTypeNameView = TableTypeNameView;
            this.TableStatusNameView = TableStatusNameView;
            this.OrderNoView = OrderNoView;
        }
    }

}
