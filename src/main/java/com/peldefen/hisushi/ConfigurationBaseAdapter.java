/*
 * Adapts a List of Configuration records for a ListView or a Spinner. update swaps in a new list
 * and redraws. getView inflates list_configuration once per recycled row and keeps its six
 * TextViews in a ViewHolder tag, so later calls only rebind text. When the parent is a Spinner,
 * rows come from getDropDownView instead.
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

public class ConfigurationBaseAdapter extends BaseAdapter implements SpinnerAdapter {
    /**
     * Starts as an immutable empty list, so getCount is 0 until update is called.
     */
    private List<Configuration> list = Collections.emptyList();

    private final Context context;

    public ConfigurationBaseAdapter(Context context) {
        this.context = context;
    }

    // 可选步骤，重写 getDropDownView 函数
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // No text is set and convertView is not reused, so each dropdown entry is a freshly
        // inflated blank row.
        TextView tv = (TextView) View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
        return tv;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so the caller can later change its
     * elements and call notifyDataSetChanged to show the changes.
     */
    public void update(List<Configuration> list) {
        ThreadPreconditions.checkOnMainThread();
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Configuration getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids shift when earlier rows are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 当其被用在 Spinner 上时使用下拉框样式
        if (parent instanceof Spinner) {
            return getDropDownView(position, convertView, parent);
        }
        final TextView _idView;
        final TextView NameView;
        final TextView ValueView;
        final TextView DescriptionView;
        final TextView RecordDateTimeView;
        final TextView LastOperatorView;

        // A null convertView means no recycled row is available. The new row's views are looked up
        // once and stored in the tag, which the else branch relies on.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_configuration, parent, false);
            _idView = (TextView) convertView.findViewById(R.id.txt_id);
            NameView = (TextView) convertView.findViewById(R.id.txtName);
            ValueView = (TextView) convertView.findViewById(R.id.txtValue);
            DescriptionView = (TextView) convertView.findViewById(R.id.txtDescription);
            RecordDateTimeView = (TextView) convertView.findViewById(R.id.txtRecordDateTime);
            LastOperatorView = (TextView) convertView.findViewById(R.id.txtLastOperator);

            // 使用 ViewHolder 来保管 ListItem 中的控件引用
            convertView.setTag(new ViewHolder(_idView, NameView, ValueView, DescriptionView, RecordDateTimeView, LastOperatorView));
        } else {
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            _idView = viewHolder._idView;
            NameView = viewHolder.NameView;
            ValueView = viewHolder.ValueView;
            DescriptionView = viewHolder.DescriptionView;
            RecordDateTimeView = viewHolder.RecordDateTimeView;
            LastOperatorView = viewHolder.LastOperatorView;
        }

        Configuration item = getItem(position);

		// String.valueOf turns a null field into the text "null" instead of throwing.
		_idView.setText(String.valueOf(item.getid()));
		NameView.setText(String.valueOf(item.getName()));
		ValueView.setText(String.valueOf(item.getValue()));
		DescriptionView.setText(String.valueOf(item.getDescription()));
		RecordDateTimeView.setText(String.valueOf(item.getRecordDateTime()));
		LastOperatorView.setText(String.valueOf(item.getLastOperator()));

        return convertView;
    }

    /**
     * Holds the six TextViews of one inflated row so rebinding skips findViewById.
     */
    private static class ViewHolder {
        public final TextView _idView;
        public final TextView NameView;
        public final TextView ValueView;
        public final TextView DescriptionView;
        public final TextView RecordDateTimeView;
        public final TextView LastOperatorView;

    	public ViewHolder(TextView _idView,
		TextView NameView,
		TextView ValueView,
		TextView DescriptionView,
		TextView RecordDateTimeView,
		TextView LastOperatorView) {
			this._idView = _idView;
			this.NameView = NameView;
			this.ValueView = ValueView;
			this.DescriptionView = DescriptionView;
			this.RecordDateTimeView = RecordDateTimeView;
			this.LastOperatorView = LastOperatorView;
		}
    }
}
