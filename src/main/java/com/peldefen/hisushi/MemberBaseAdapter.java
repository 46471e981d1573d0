/*
 * Supplies a list of Member records to a ListView, or to a Spinner when that is the parent. update
 * swaps in a caller's list and notifies observers. getView then binds each member's seven text
 * fields to a row inflated from list_member, reusing rows through a ViewHolder stored in the view
 * tag. Item ids are simply positions.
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

public class MemberBaseAdapter extends BaseAdapter
        implements SpinnerAdapter {
    /**
     * Used to inflate both the list rows and the drop-down views.
     */
    private final Context context;
    /**
     * Starts empty, so getCount is 0 before the first update.
     */
    private List<Member> list = Collections.emptyList();

    public MemberBaseAdapter(Context context) {
        this.context = context;
    }

    public void update(List<Member> newList) {
        // check whether it is in main thread or not
        ThreadPreconditions.checkOnMainThread();
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // after the next notify.
        this.list = newList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Member getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh simple_spinner_dropdown_item on every call. It ignores position and
        // convertView and sets no text.
        TextView text =
                (TextView) View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
        return text;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A Spinner parent gets the same textless drop-down view as the drop-down list itself.
        if (parent instanceof Spinner) {
            return getDropDownView(position, convertView, parent);
        } else {

            TextView CardIDView;
            TextView NameView;
            TextView BirthDateView;
            TextView CellPhoneView;
            TextView EffectiveDateView;
            TextView CardStatusIDView;
            TextView StatusView;

            // A new row is inflated without being attached to parent, as AdapterView requires, and
            // its TextViews are cached in the tag. A recycled row takes them from the tag and
            // skips the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.list_member, parent, false);

                CardIDView = (TextView) convertView.findViewById(R.id.txtCardID);
                NameView = (TextView) convertView.findViewById(R.id.txtName);
                BirthDateView = (TextView) convertView.findViewById(R.id.txtBirthDate);
                CellPhoneView = (TextView) convertView.findViewById(R.id.txtCellPhone);
                EffectiveDateView = (TextView) convertView.findViewById(R.id.txtEffectiveDate);
                CardStatusIDView = (TextView) convertView.findViewById(R.id.txtCardStatusID);
                StatusView = (TextView) convertView.findViewById(R.id.txtStatus);

                convertView.setTag(new ViewHolder(
                        CardIDView,
                        NameView,
                        BirthDateView,
                        CellPhoneView,
                        EffectiveDateView,
                        CardStatusIDView,
                        StatusView
                ));
            } else {
                ViewHolder viewHolder = (ViewHolder) convertView.getTag();

                CardIDView = viewHolder.CardIDView;
                NameView = viewHolder.NameView;
                BirthDateView = viewHolder.BirthDateView;
                CellPhoneView = viewHolder.CellPhoneView;
                EffectiveDateView = viewHolder.EffectiveDateView;
                CardStatusIDView = viewHolder.CardStatusIDView;
                StatusView = viewHolder.StatusView;
            }

            Member item = getItem(position);

            // String.valueOf on a null field yields the text null. For example, a member with no
            // cell phone shows null rather than an empty field.
            CardIDView.setText(String.valueOf(item.getCardID()));
            NameView.setText(String.valueOf(item.getName()));
            BirthDateView.setText(String.valueOf(item.getBirthDate()));
            CellPhoneView.setText(String.valueOf(item.getCellPhone()));
            EffectiveDateView.setText(String.valueOf(item.getEffectiveDate()));
            CardStatusIDView.setText(String.valueOf(item.getCardStatusID()));
            StatusView.setText(String.valueOf(item.getStatus()));

            return convertView;
        }
    }

    /**
     * Holds a row's seven TextViews so a recycled row can be rebound without searching its view
     * tree.
     */
    private static class ViewHolder {
        public final TextView CardIDView;
        public final TextView NameView;
        public final TextView BirthDateView;
        public final TextView CellPhoneView;
        public final TextView EffectiveDateView;
        public final TextView CardStatusIDView;
        public final TextView StatusView;

        public ViewHolder(TextView CardIDView, TextView NameView,
                          TextView BirthDateView, TextView CellPhoneView,
                          TextView EffectiveDateView, TextView CardStatusIDView, TextView StatusView) {
            this.CardIDView = CardIDView;
            this.NameView = NameView;
            this.BirthDateView = BirthDateView;
            this.CellPhoneView = CellPhoneView;
            this.EffectiveDateView = EffectiveDateView;
            this.CardStatusIDView = CardStatusIDView;
            this.StatusView = StatusView;
        }
    }
}
