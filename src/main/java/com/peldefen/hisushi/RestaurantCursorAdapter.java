/*
 * A SimpleCursorAdapter that inflates the row layout it is given and fills the row's views itself.
 * It sets txt_id, txtRestaurantID and txtRestaurantName by looking up the "_id", "RestaurantID"
 * and "RestaurantName" columns by name. Any of these views missing from the layout is skipped. A
 * row view that is itself a CheckedTextView gets fixed text instead of cursor data.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

public class RestaurantCursorAdapter extends SimpleCursorAdapter {
    /**
     * Kept because newView inflates this layout itself instead of leaving it to the superclass.
     */
    private int layout;

    public RestaurantCursorAdapter(Context context, int layout, Cursor c,
                                   String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.layout = layout;
    }

    @Override  //实现newView方法
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        //创建一个自定义的View，涉及到一个类LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context);
        //把自定义的View实例化一下
        View v = inflater.inflate(layout, parent, false);
        return v;
    }

@Override    //实现bindView方法
    public void bindView(View v, Context context, Cursor c)
{
        // A CheckedTextView row shows the placeholder text and skips all cursor binding.
        if (v instanceof CheckedTextView)
        {
            String value="DefaultValue";
            ((CheckedTextView) v).setText(value);
            return;
        }

        //更新界面资讯，确保显示的是新数据
        TextView idView =(TextView) v.findViewById(R.id.txt_id);
        if(idView!=null) {
            //找到cursor中具体字段所在列的索引值
            int idColumnIndex = c.getColumnIndex("_id");
            //得到数据表中的“_id”字段
            Long id = c.getLong(idColumnIndex);
            //获得此ID后，依旧使用设置的txt_id方式来显示“_id”
            idView.setText(String.valueOf(id));
        }
        TextView RestaurantIDView =(TextView) v.findViewById(R.id.txtRestaurantID);
        if(RestaurantIDView!=null) {
            //找到cursor中具体字段所在列的索引值
            int RestaurantIDColumnIndex = c.getColumnIndex("RestaurantID");
            //依旧是，通过索引值来获得该字段
            String RestaurantID = c.getString(RestaurantIDColumnIndex);
            // String.valueOf turns a NULL column value into the text "null".
            RestaurantIDView.setText(String.valueOf(RestaurantID));
        }

        TextView RestaurantNameView =(TextView) v.findViewById(R.id.txtRestaurantName);
        if(RestaurantNameView!=null) {
            int RestaurantNameColumnIndex = c.getColumnIndex("RestaurantName");
            String RestaurantName = c.getString(RestaurantNameColumnIndex);
            RestaurantNameView.setText(String.valueOf(RestaurantName));
        }
    }
}
