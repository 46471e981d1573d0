/*
 * Shows a form for one MealSeasoning and returns the entered values to the caller as a result.
 * When the launching intent carries an item, its fields prefill the form, and the position extra
 * is read once and passed back unchanged on OK. OK builds a new MealSeasoning from the form,
 * parsing the three id fields as Long, and finishes with RESULT_OK. Cancel finishes with
 * RESULT_CANCELED and no data.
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

public class MealSeasoningEditorActivity extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meal_seasoning_editor);

		Intent intent = getIntent();
		MealSeasoning data = intent.getParcelableExtra(MealSeasoningActivity.KEY);
		// Without an item extra, as when adding, the fields stay as the layout defines them.
		if (data != null) 
		{
			EditText txid = (EditText) findViewById(R.id.txt_id);
			txid.setText(String.valueOf(data.getid()));
			EditText txtSeasoningID = (EditText) findViewById(R.id.txtSeasoningID);
			txtSeasoningID.setText(String.valueOf(data.getSeasoningID()));
			EditText txtSeasoningName = (EditText) findViewById(R.id.txtSeasoningName);
			txtSeasoningName.setText(data.getSeasoningName());
			EditText txtFlavorID = (EditText) findViewById(R.id.txtFlavorID);
			txtFlavorID.setText(String.valueOf(data.getFlavorID()));
			EditText txtFlavorName = (EditText) findViewById(R.id.txtFlavorName);
			txtFlavorName.setText(data.getFlavorName());
		}

		// Defaults to -1 when the caller sent no position, which the list screen checks before
		// updating an edited row.
		final int position = intent.getIntExtra(MealSeasoningActivity.POSITION_KEY, -1);

		Button btnOK = (Button) findViewById(R.id.btnOK);
		btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Built fresh from the form text rather than edited from the incoming item.
				MealSeasoning parcelable = new MealSeasoning();

				EditText txtid = (EditText) findViewById(R.id.txt_id);
				String sid = txtid.getText().toString();
				// Long.valueOf throws NumberFormatException on blank or non-numeric text, so each
				// id field must hold a whole number, or OK leaves the editor open.
				try {
				Long id = Long.valueOf(sid);
				parcelable.setid(id);

				EditText txtSeasoningID = (EditText) findViewById(R.id.txtSeasoningID);
				String sSeasoningID = txtSeasoningID.getText().toString();
				Long SeasoningID = Long.valueOf(sSeasoningID);
				parcelable.setSeasoningID(SeasoningID);

				EditText txtSeasoningName = (EditText) findViewById(R.id.txtSeasoningName);
				String sSeasoningName = txtSeasoningName.getText().toString();
				// The name fields are taken as typed, including empty text; only the id fields are
				// parsed.
				String SeasoningName = String.valueOf(sSeasoningName);
				parcelable.setSeasoningName(SeasoningName);

				EditText txtFlavorID = (EditText) findViewById(R.id.txtFlavorID);
				String sFlavorID = txtFlavorID.getText().toString();
				Long FlavorID = Long.valueOf(sFlavorID);
				parcelable.setFlavorID(FlavorID);
				} catch (NumberFormatException e) {
					Toast.makeText(MealSeasoningEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
					return;
				}

				EditText txtFlavorName = (EditText) findViewById(R.id.txtFlavorName);
				String sFlavorName = txtFlavorName.getText().toString();
				String FlavorName = String.valueOf(sFlavorName);
				parcelable.setFlavorName(FlavorName);

				Intent intent = new Intent();
				intent.putExtra(MealSeasoningActivity.KEY, parcelable);
				// The position goes back exactly as it arrived, so the list screen overwrites the
				// same row it sent.
				intent.putExtra(MealSeasoningActivity.POSITION_KEY, position);
				// RESULT_OK is -1, which passes the list screen's check for a nonzero result code.
				setResult(Activity.RESULT_OK, intent);
				MealSeasoningEditorActivity.this.finish();
			}
		});

		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(Activity.RESULT_CANCELED);
				MealSeasoningEditorActivity.this.finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
