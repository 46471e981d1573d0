/*
 * Edits a single MenuSeasoning in three text fields and returns it to MenuSeasoningActivity. When
 * the caller sends a row under KEY, the fields are prefilled; when it sends none, they start
 * blank. OK builds a new MenuSeasoning from the text and returns it with RESULT_OK and the
 * position it was given, and Cancel returns RESULT_CANCELED with no data.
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

public class MenuSeasoningEditorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_seasoning_editor);

        Intent intent = getIntent();
        // This is null on the add path, since the Add button sends no extras.
        final MenuSeasoning data = intent.getParcelableExtra(MenuSeasoningActivity.KEY);

        if(data != null){
            ((EditText)findViewById(R.id.txt_id)).setText(String.valueOf(data.getid()));
            ((EditText)findViewById(R.id.txtBrandNo)).setText(data.getBrandNo());
            ((EditText)findViewById(R.id.txtSeasoningID)).setText(String.valueOf(data.getSeasoningID()));
        }

        // The value is -1 when the editor is opened for adding. It is passed back unchanged so the
        // list screen knows which row to refresh.
        final int position = intent.getIntExtra(MenuSeasoningActivity.POSITION_KEY, -1);

        Button btnOK = (Button) findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A fresh object is filled from the fields as they currently read, so every value
                // returned comes from the text on screen.
                MenuSeasoning parcelable = new MenuSeasoning();

                String sid = ((EditText)findViewById(R.id.txt_id)).getText().toString();
                // Long.valueOf throws NumberFormatException for empty or non-numeric text, so this
                // field must hold a number when OK is pressed, or the editor stays open.
                try {
                Long id = Long.valueOf(sid);
                parcelable.setid(id);

                String sBrandNo = ((EditText)findViewById(R.id.txtBrandNo)).getText().toString();
                // String.valueOf returns a String argument unchanged, so BrandNo needs no number
                // and may be empty.
                String BrandNo = String.valueOf(sBrandNo);
                parcelable.setBrandNo(BrandNo);

                String sSeasoningID = ((EditText)findViewById(R.id.txtSeasoningID)).getText().toString();
                // For example, "12" gives 12, while "12a" or empty text throws and ends the click
                // before setResult.
                Long SeasoningID = Long.valueOf(sSeasoningID);
                parcelable.setSeasoningID(SeasoningID);
                } catch (NumberFormatException e) {
                    Toast.makeText(MenuSeasoningEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra(MenuSeasoningActivity.KEY, parcelable);
                intent.putExtra(MenuSeasoningActivity.POSITION_KEY, position);

                // setResult has to come before finish, or the caller would not receive this
                // intent.
                setResult(RESULT_OK, intent);

                finish();
            }
        });

        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
