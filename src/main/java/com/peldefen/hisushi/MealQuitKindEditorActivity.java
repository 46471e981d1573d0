/*
 * Form that edits one MealQuitKind and returns it to MealQuitKindActivity. An item passed under
 * KEY fills the three fields for an edit, and with no item the fields start blank for an add. OK
 * builds a new item from the fields and returns it with the received position as RESULT_OK, while
 * Cancel returns RESULT_CANCELED with no data.
 */
package com.peldefen.hisushi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class MealQuitKindEditorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_quit_kind_editor);

        Intent intent = getIntent();
        final MealQuitKind data = intent.getParcelableExtra(MealQuitKindActivity.KEY);
        if (data != null) {
            ((EditText)findViewById(R.id.txt_id))
                    .setText(String.valueOf(data.getid()));
            ((EditText)findViewById(R.id.txtQuitKindID))
                    .setText(data.getQuitKindID());
            ((EditText)findViewById(R.id.txtQuitKindName))
                    .setText(data.getQuitKindName());
        }
        // -1 when the caller sent no position, as the add button does; it is sent back unchanged
        // so the list screen can find the entry it started from.
        final int position = intent.getIntExtra(MealQuitKindActivity.POSITION_KEY, -1);

        Button btnOK = (Button)findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new object rather than the one received, so every field comes from the form
                // text.
                MealQuitKind item = new MealQuitKind();
                String id = ((EditText)findViewById(R.id.txt_id))
                        .getText().toString();
                // The id field must hold a valid long. Empty or non-numeric text makes
                // Long.valueOf throw NumberFormatException, and the editor stays open.
                try {
                item.setid(Long.valueOf(id));
                } catch (NumberFormatException e) {
                    Toast.makeText(MealQuitKindEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
                    return;
                }
                String QuitKindID = ((EditText) findViewById(R.id.txtQuitKindID))
                        .getText().toString();
                // Both text fields are taken as typed, including empty text.
                item.setQuitKindID(String.valueOf(QuitKindID));
                String QuitKindName = ((EditText) findViewById(R.id.txtQuitKindName))
                        .getText().toString();
                item.setQuitKindName(String.valueOf(QuitKindName));
                Intent intent = new Intent();
                intent.putExtra(MealQuitKindActivity.KEY, item);
                intent.putExtra(MealQuitKindActivity.POSITION_KEY, position);
                // The result carries the item under KEY and the position under POSITION_KEY, which
                // onActivityResult reads for both request codes.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        Button btnCancel = (Button)findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent with no intent; the list screen returns early on this code before reading
                // any data.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
