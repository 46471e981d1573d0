/*
 * Lets the user edit a Category and hands the result back to whoever started this activity.
 * onCreate fills three text fields from the Category in the "CategoryActivityData" extra, if there
 * is one. OK builds a new Category from the fields and returns it under RESULT_OK, along with the
 * "Position" extra passed back unchanged so the caller can match the result to the row it opened.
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

public class CategoryEditorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_category_editor);

		final Intent intent = getIntent();
		// If the intent carries no Category under this key, data is null and the fields keep
		// whatever the layout gives them.
		Category data = intent
				.getParcelableExtra("CategoryActivityData");

		if (data != null) {
			((EditText) findViewById(R.id.txt_id)).setText(String.valueOf(data
					.getid()));
			((EditText) findViewById(R.id.txtDisplayKindID))
					.setText(data.getDisplayKindID());
			((EditText) findViewById(R.id.txtDisplayKindName))
					.setText(data.getDisplayKindName());
		}

		// Defaults to -1 when the caller sends no position; it is final so the OK listener below
		// can send it back.
		final int position = intent.getIntExtra("Position", -1);

		Button btnOK = (Button) findViewById(R.id.btnOK);
		btnOK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Category category = new Category();
				String sid = ((EditText) findViewById(R.id.txt_id)).getText()
						.toString();
				// The id field must hold a decimal long. Empty or non-numeric text makes
				// Long.valueOf throw NumberFormatException, and the form stays open.
				Long id;
				try {
					id = Long.valueOf(sid);
				} catch (NumberFormatException e) {
					((EditText) findViewById(R.id.txt_id)).setError(getString(R.string.invalid_number));
					return;
				}
				category.setid(id);

				String sDisplayKindID = ((EditText) findViewById(R.id.txtDisplayKindID))
						.getText().toString();
				// getText().toString() already gives a String, so String.valueOf leaves the text
				// exactly as typed.
				String DisplayKindID = String.valueOf(sDisplayKindID);
				category.setDisplayKindID(DisplayKindID);

				String sDisplayKindName = ((EditText) findViewById(R.id.txtDisplayKindName))
						.getText().toString();
				String DisplayKindName = String.valueOf(sDisplayKindName);
				category.setDisplayKindName(DisplayKindName);

				// The Category goes back as a Parcelable under the same key it arrived with.
				Intent intent = new Intent();
				intent.putExtra("CategoryActivityData", category);
				intent.putExtra("Position", position);

				// The result is set before finish() so it is in place when the activity closes.
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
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
