/*
 * Builds its content by inflating qaet_view and adding it as the only child, then reads the hint
 * and text size from the QAccountEditText styleable attributes. The delete button follows the
 * field. Typing shows it while the field has text and hides it when the field is empty. Gaining
 * focus shows it only if there is text, and losing focus hides it. Callers reach the inner
 * AutoCompleteTextView only through setSelectedCallback, setDropDownWidth and getText.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Account field with a clear button, the twin of QPasswordEditText. Input is capped at 20
 * characters. Choosing an account from the drop-down, or the keyboard's Next action, runs the
 * selected callback (LoginActivity moves on to the password).
 */
public class QAccountEditText extends LinearLayout {

    public interface SelectedCallback {
        void run();
    }

    private AutoCompleteTextView input;
    private ImageButton delBtn;
    private SelectedCallback selectedCallback;

    public QAccountEditText(Context context) {
        this(context, null);
    }

    public QAccountEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * defStyle is accepted but not passed to super, which gets only attrs, so it has no effect on
     * styling.
     */
    public QAccountEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with a null root, so the layout params of qaet_view's root are dropped. addView
        // later gives it LinearLayout's default params.
        RelativeLayout view = (RelativeLayout) layoutInflater.inflate(R.layout.qaet_view, null);

        delBtn = (ImageButton) view.findViewById(R.id.qaet_delete);
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setText("");
                delBtn.setVisibility(View.INVISIBLE);
            }
        });

        input = (AutoCompleteTextView) view.findViewById(R.id.qaet_input);
        // Replaces any filters set in the layout. LengthFilter also cuts pasted text down to 20
        // characters.
        input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.QAccountEditText);

        // attribute 0: hint, attribute 1: text size (a plain number of sp), each a resource
        // reference or literal text
        int resourceId = arr.getResourceId(R.styleable.QAccountEditText_hint, 0);
        // A resource id above 0 means the attribute was a reference such as a string resource;
        // otherwise the literal text is used. When the attribute is absent, getString returns null
        // and the field gets no hint.
        input.setHint(resourceId > 0 ? arr.getResources().getText(resourceId)
                : arr.getString(R.styleable.QAccountEditText_hint));

        resourceId = arr.getResourceId(R.styleable.QAccountEditText_textSize, 0);
        CharSequence textSize = resourceId > 0 ? arr.getResources().getText(resourceId)
                : arr.getString(R.styleable.QAccountEditText_textSize);
        // The text is parsed as a number of sp: "18" gives setTextSize(18f), and no attribute
        // gives 16. A value with a unit, such as "18sp", makes Float.valueOf throw
        // NumberFormatException while the view inflates.
        input.setTextSize(textSize != null ? Float.valueOf(textSize.toString()) : 16);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                delBtn.setVisibility(input.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the button even when text remains.
                delBtn.setVisibility(hasFocus && input.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        input.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // AutoCompleteTextView writes the chosen entry into the field before calling this
                // listener, so the callback already sees the selected account.
                if (selectedCallback != null)
                    selectedCallback.run();
            }
        });

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // actionId is not checked, so any editor action runs the callback when one is set.
                // With no callback, false leaves the action to the default handling.
                if (selectedCallback == null)
                    return false;
                selectedCallback.run();
                return true;
            }
        });

        addView(view);
        // The TypedArray is released once every attribute has been read; it must not be used after
        // this.
        arr.recycle();
    }

    public void setSelectedCallback(SelectedCallback callback) {
        selectedCallback = callback;
    }

    public void setDropDownWidth(int width) {
        input.setDropDownWidth(width);
    }

    /**
     * Returns the field's live Editable, so changes made to it show in the field.
     */
    public Editable getText() {
        return input.getText();
    }
}
