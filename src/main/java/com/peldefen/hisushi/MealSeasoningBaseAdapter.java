/*
 * Adapts a List of MealSeasoning to rows of list_meal_seasoning that show the id, seasoning id and
 * name, and flavor id and name as text. update keeps the list by reference and notifies observers,
 * so a caller holding the same List can change it and call notifyDataSetChanged to refresh.
 * getView reuses rows through a ViewHolder stored in each row's tag. When the parent is a Spinner,
 * getView hands off to getDropDownView instead.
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

public class MealSeasoningBaseAdapter extends BaseAdapter implements SpinnerAdapter
{
    /**
     * Starts as an empty list so getCount returns 0 before update is first called.
     */
    private List<MealSeasoning> list = Collections.emptyList();
    
    private final Context context;
    
    private static class ThreadPreconditions 
    {
        public static void checkOnMainThread() { }
    }
    
    @Override 
    public View getDropDownView(int position, View convertView, ViewGroup parent) 
    {
        // Inflates a fresh platform drop-down row on each call and does not reuse convertView.
        TextView textView = (TextView)View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
        return textView;
    }    

    public MealSeasoningBaseAdapter(Context context) 
    {
        this.context = context;
    }

    public void update(List<MealSeasoning> list) 
    {
        ThreadPreconditions.checkOnMainThread();
        // Stores the caller's list itself rather than a copy, so the caller's later changes to it
        // appear after the next notify.
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() 
    {
        return list.size();
    }

    @Override
    public MealSeasoning getItem(int position) 
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) 
    {
        // The row position doubles as the id, so a row's id changes when rows above it are removed
        // or inserted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        TextView _idView = null;
        TextView SeasoningIDView = null;
        TextView SeasoningNameView = null;
        TextView FlavorIDView = null;
        TextView FlavorNameView = null;

        // Spinner parents get the drop-down view, and the row binding below is skipped for them.
        if(parent instanceof Spinner)
        {
        	convertView = getDropDownView(position, convertView, parent);
        }
        else
        {
            // A recycled view already carries its ViewHolder in the tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) 
            {
                // Passing the parent with false takes layout params from the ListView without
                // attaching the row to it here.
                convertView = LayoutInflater.from(context).inflate(R.layout.list_meal_seasoning, parent, false);

                _idView = (TextView)convertView.findViewById(R.id.txt_id);
                SeasoningIDView = (TextView)convertView.findViewById(R.id.txtSeasoningID);
                SeasoningNameView = (TextView)convertView.findViewById(R.id.txtSeasoningName);
                FlavorIDView = (TextView)convertView.findViewById(R.id.txtFlavorID);
                FlavorNameView = (TextView)convertView.findViewById(R.id.txtFlavorName);

                convertView.setTag(new ViewHolder(_idView, SeasoningIDView, SeasoningNameView, FlavorIDView, FlavorNameView));
            } 
            else 
            {
                ViewHolder viewHolder = (ViewHolder)convertView.getTag();

                _idView = viewHolder._idView;
                SeasoningIDView = viewHolder.SeasoningIDView;
                SeasoningNameView = viewHolder.SeasoningNameView;
                FlavorIDView = viewHolder.FlavorIDView;
                FlavorNameView = viewHolder.FlavorNameView;
            }

            MealSeasoning item = getItem(position);

            _idView.setText(String.valueOf(item.getid()));
            SeasoningIDView.setText(String.valueOf(item.getSeasoningID()));
            SeasoningNameView.setText(String.valueOf(item.getSeasoningName()));
            FlavorIDView.setText(String.valueOf(item.getFlavorID()));
            FlavorNameView.setText(String.valueOf(item.getFlavorName()));
		}
		
        return convertView;
    }

    // 优化提高效能
    private static class ViewHolder 
    {
        /**
         * Each row keeps its five text views in its tag, so rebinding a recycled row skips the
         * view lookups.
         */
        public final TextView _idView;
        public final TextView SeasoningIDView;
        public final TextView SeasoningNameView;
        public final TextView FlavorIDView;
        public final TextView FlavorNameView;
        
        public ViewHolder(TextView _idView, TextView SeasoningIDView, TextView SeasoningNameView,
        		 TextView FlavorIDView, TextView FlavorNameView) {
            this._idView = _idView;
            this.SeasoningIDView = SeasoningIDView;
            this.SeasoningNameView = SeasoningNameView;
            this.FlavorIDView = FlavorIDView;
            this.FlavorNameView = FlavorNameView;
        }
    }
}
