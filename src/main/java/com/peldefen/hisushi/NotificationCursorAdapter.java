/*
 * Binds rows of a database cursor to item views built from the layout given at construction.
 * newView inflates that layout. bindView fills whichever of the six notification TextViews the
 * view contains, looking each cursor column up by name, so a layout may include any subset of
 * them. A view that is itself a CheckedTextView takes a separate branch that sets a fixed text.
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

public class NotificationCursorAdapter extends SimpleCursorAdapter {

    /**
     * Stored so that newView can inflate the same layout the superclass was given.
     */
    private int layout;

    public NotificationCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.layout = layout;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false because the list adds the row itself; data is bound
        // later in bindView.
        View v = inflater.inflate(layout, parent, false);

        return v;
    }

    @Override
    public void bindView(View v, Context context, Cursor c) {
        // row content retrieval
        if (v instanceof CheckedTextView) {
            // for dialog view
            String value = "DefaultValue";
            // A CheckedTextView row gets the same fixed text whatever the cursor holds.
            final CheckedTextView myTxt = (CheckedTextView) v;
            myTxt.setText(value); // for example
        //------------------------------------------------------------------
        // not dialog view.
        //------------------------------------------------------------------
        } else {
            //-----------------------------------------------------------
            ///#1 row identifier (Long id)

            //-----------------------------------------------------------
            final TextView _idView = (TextView) v.findViewById(R.id.txt_id);
            // Each block checks for null because findViewById returns null when the layout has no
            // view with that id, so absent views are skipped.
            if(_idView!=null) {
                // Columns are found by name, so the order of the cursor's columns does not matter;
                // what matters is that the cursor includes each column a present view needs.
                int idColumnIndex = c.getColumnIndex("_id");
                Long id = c.getLong(idColumnIndex);
                _idView.setText(String.valueOf(id));
            }

            //-----------------------------------------------------------
            ///#2 ID (String ID)

            //-----------------------------------------------------------
            final TextView IDView = (TextView) v.findViewById(R.id.txtID);
            if(IDView!=null) {
                int IDColumnIndex = c.getColumnIndex("ID");
                // getString returns null for an SQL NULL, and String.valueOf then shows the text
                // null.
                String ID = c.getString(IDColumnIndex);
                IDView.setText(String.valueOf(ID));
            }

            //-----------------------------------------------------------
            ///#3 Message (String Message)

            //-----------------------------------------------------------
            final TextView MessageView = (TextView) v.findViewById(R.id.txtMessage);
            if(MessageView!=null) {
                int MessageColumnIndex = c.getColumnIndex("Message");
                String Message = c.getString(MessageColumnIndex);
                MessageView.setText(String.valueOf(Message));
            }

            //-----------------------------------------------------------
            ///#4 TypeID (String TypeID)

            //-----------------------------------------------------------
            final TextView TypeIDView = (TextView) v.findViewById(R.id.txtTypeID);
            if(TypeIDView!=null) {
                int TypeIDColumnIndex = c.getColumnIndex("TypeID");
                String TypeID = c.getString(TypeIDColumnIndex);
                TypeIDView.setText(String.valueOf(TypeID));
            }

            //-----------------------------------------------------------
            ///#5 TypeName (String TypeName)

            //-----------------------------------------------------------
            final TextView TypeNameView = (TextView) v.findViewById(R.id.txtTypeName);
            if(TypeNameView!=null) {
                int TypeNameColumnIndex = c.getColumnIndex("TypeName");
                String TypeName = c.getString(TypeNameColumnIndex);
                TypeNameView.setText(String.valueOf(TypeName));
            }

            //-----------------------------------------------------------
            ///#6 CreateDateTime (String CreateDateTime)

            //-----------------------------------------------------------
            final TextView CreateDateTimeView = (TextView) v.findViewById(R.id.txtCreateDateTime);
            if(CreateDateTimeView!=null) {
                int CreateDateTimeColumnIndex = c.getColumnIndex("CreateDateTime");
                String CreateDateTime = c.getString(CreateDateTimeColumnIndex);
                CreateDateTimeView.setText(String.valueOf(CreateDateTime));
            }

            }
        }
    }
