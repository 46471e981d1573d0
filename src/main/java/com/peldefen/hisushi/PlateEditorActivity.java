/*
 * Edits one Plate. If the starting intent carries a Plate under PlateActivity.KEY, its fields are
 * copied into six EditTexts. OK parses the fields into a new Plate and returns it, together with
 * the received position, as RESULT_OK. Cancel returns RESULT_CANCELED with no data. The position
 * is read once and echoed back unchanged, so the caller can find the row it opened.
 */
package com.peldefen.hisushi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class PlateEditorActivity  extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate_editor);

        Intent intent = getIntent();
        // Null when the editor is opened from the Add button, which sends no extras.
        Plate data = intent.getParcelableExtra(PlateActivity.KEY);

        // Each field is shown through String.valueOf, so a null value appears as the text "null".
        if (data != null) {
			((EditText)findViewById(R.id.txt_id)).setText( String.valueOf(data.getid()));
                        ((EditText)findViewById(R.id.txtID)).setText( String.valueOf(data.getID()));
                        ((EditText)findViewById(R.id.txtName)).setText( String.valueOf(data.getName()));
                        ((EditText)findViewById(R.id.txtPrice)).setText( String.valueOf(data.getPrice()));
                        ((EditText)findViewById(R.id.txtForeColor)).setText( String.valueOf(data.getForeColor()));
                        ((EditText)findViewById(R.id.txtBackColor)).setText( String.valueOf(data.getBackColor()));

        }

        // -1 when no position was sent, as when adding; it is returned as it is.
        final int position = intent.getIntExtra(PlateActivity.POSITION_KEY, -1);

        // 設定 [OK] 按鈕的動作
        Button btnOK = (Button)findViewById(R.id.btnOK);
        btnOK.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
			// Builds a new Plate from the text fields rather than changing the one that was
			// received.
			Plate parcelable = new Plate();
			String sid = ((EditText)findViewById(R.id.txt_id)).getText().toString() ;
			// Long.valueOf throws NumberFormatException for text such as "" or "12a". The
			// exception is caught below and the editor stays open.
			try {
			// Both parses must succeed before anything is returned; for example, a price of "4.5"
			// becomes 4.5f, while "abc" ends in the catch below.
			Long id = Long.valueOf(sid);
			parcelable.setid(id);

			String sID = ((EditText)findViewById(R.id.txtID)).getText().toString() ;
			// String.valueOf returns a String unchanged, so the text ID, the name and the colors
			// are stored as typed, empty text included.
			String ID = String.valueOf(sID);
			parcelable.setID(ID);

			String sName = ((EditText)findViewById(R.id.txtName)).getText().toString() ;
			String Name = String.valueOf(sName);
			parcelable.setName(Name);

			String sPrice = ((EditText)findViewById(R.id.txtPrice)).getText().toString() ;
			Float Price = Float.valueOf(sPrice);
			parcelable.setPrice(Price);
			} catch (NumberFormatException e) {
				// Returns before setResult, so PlateActivity receives nothing for this attempt.
				Toast.makeText(PlateEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
				return;
			}

			String sForeColor = ((EditText)findViewById(R.id.txtForeColor)).getText().toString() ;
			String ForeColor = String.valueOf(sForeColor);
			parcelable.setForeColor(ForeColor);

			String sBackColor = ((EditText)findViewById(R.id.txtBackColor)).getText().toString() ;
			String BackColor = String.valueOf(sBackColor);
			parcelable.setBackColor(BackColor);


                    // 將結果傳送回呼叫者，並關閉這個 activity
                    Intent intent = new Intent();
                    intent.putExtra(PlateActivity.KEY, parcelable);
                    intent.putExtra(PlateActivity.POSITION_KEY, position);
                    // PlateActivity reads the Plate under KEY and the position under POSITION_KEY
                    // from this intent.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        // 設定 [Cancel] 按鈕的動作
        Button btnCancel = (Button)findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 關閉這個 activity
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
