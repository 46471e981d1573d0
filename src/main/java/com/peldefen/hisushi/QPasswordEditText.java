/*
 * A compound password field. It inflates the qpet_view layout, which holds an EditText and a
 * delete ImageButton, and adds that layout as its only child. The delete button shows only while
 * the field has focus and holds text, and clicking it clears the text. Input is capped at 20
 * characters, and any inserted text that contains a character outside ASCII is rejected. The hint
 * and text size come from the QPasswordEditText styleable attributes. The public methods forward
 * to the inner EditText.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;

public class QPasswordEditText extends LinearLayout {

    private static final String TAG = "QPasswordEditText";

    private EditText input;
    private ImageButton delBtn;

    public QPasswordEditText(Context context) {
        this(context, null);
    }

    public QPasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain into this one with null attrs and a zero style.
     */
    public QPasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        RelativeLayout view = (RelativeLayout) layoutInflater.inflate( R.layout.qpet_view, null );


        delBtn = (ImageButton) view.findViewById(R.id.qpet_delete);

        // The listener uses input, which is assigned a few lines later. That works because a click
        // can only happen after the constructor has finished.
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setText("");
                delBtn.setVisibility(View.INVISIBLE);
            }
        });

        input = (EditText)view.findViewById(R.id.qpet_input);
        // Filters run in array order: the 20-character length cap first, then the non-ASCII check.
        input.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(20),
                new YunpanPasswordInputFilter()
        });

        // This TypedArray is recycled at the end of the constructor once both attributes have been
        // read.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.QPasswordEditText);

        // attribute 0: hint, either a resource reference or literal text
        int resourceId = arr.getResourceId(0, 0);

        CharSequence hint = null;
        // A resource id greater than 0 means the attribute referenced a resource. Otherwise it is
        // read as literal text and may be null when absent.
        if( resourceId > 0 )
            hint = arr.getResources().getText( resourceId );
        else
            hint = arr.getString( 0 );
        input.setHint(hint);

        // attribute 1: text size, either a resource reference or literal text
        resourceId = arr.getResourceId(1, 0);
        CharSequence textSize = null;
        if( resourceId > 0 )
            textSize = arr.getResources().getText( resourceId );
        else
            textSize = arr.getString( 1 );
        // The size defaults to 16 when the attribute is absent. setTextSize(float) treats the
        // value as scaled pixels. The attribute must be a plain number such as "18", because
        // Float.valueOf throws on anything else.
        float size = 16;
        if( textSize != null ) size = Float.valueOf( textSize.toString() );
        input.setTextSize( size );

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputStr = input.getText().toString();

                // Visibility is recomputed from the whole current text, not from the changed
                // range, so deleting the last character hides the button.
                delBtn.setVisibility(inputStr.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if( hasFocus ) {
                    String inputStr = input.getText().toString();
                    delBtn.setVisibility(inputStr.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                } else {
                    // Losing focus always hides the button, so it appears on the active field
                    // only.
                    delBtn.setVisibility(View.INVISIBLE);
                }
            }
        });

        addView(view);

        arr.recycle();

    }

    public Editable getText()
    {
        return input.getText();
    }

    public void setText(String value)
    {
        input.setText(value);
    }

    public boolean setFocus()
    {
        return input.requestFocus() ;
    }

    public void setOnEditorActionListener( TextView.OnEditorActionListener callback )
    {
        input.setOnEditorActionListener( callback );
    }

    /**
     * Returning the source accepts the inserted text unchanged. Returning "" drops it and moves
     * the caret back to where the insert would have started. For example, typing "a" passes, while
     * typing "中" is discarded.
     */
    public class YunpanPasswordInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if( isCN( source.toString() ) ) {
                input.setSelection(dstart);
                source = "";
            }

            return source;
        }


        /**
         * Compares the UTF-8 byte count with the char count. ASCII characters take one byte each,
         * so "ab" gives 2 bytes for 2 chars and returns false. Any other character takes two or
         * more bytes, so "é" gives 2 bytes for 1 char and returns true.
         */
        public boolean isCN(String value)
        {
            boolean result = false;

            try {
                byte[] bs = value.getBytes("UTF-8");
                if (bs.length != value.length())
                    result = true;
            } catch (UnsupportedEncodingException e)
            {
                // Java requires every platform to support UTF-8, so this branch is not reached in
                // practice and the result stays false.
                e.printStackTrace();
            }

            return result;
        }
    }
}
