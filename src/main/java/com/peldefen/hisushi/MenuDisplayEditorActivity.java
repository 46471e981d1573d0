/*
 * Edits one MenuDisplay in three text fields and returns it to the caller as an activity result.
 * If the starting intent carries a MenuDisplay, the fields are prefilled from it. OK builds a new
 * MenuDisplay from the fields and sends it back with RESULT_OK, along with the position it was
 * given. Cancel returns RESULT_CANCELED with no data.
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

public class MenuDisplayEditorActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_display_editor);

		Intent intent = getIntent();
		MenuDisplay parcelable = intent.getParcelableExtra(MenuDisplayActivity.KEY);
		// The add flow sends no extras, so in that case the fields start empty.
		if (parcelable != null) {
			((EditText) findViewById(R.id.txt_id)).setText(String.valueOf(parcelable.getid()));
			((EditText) findViewById(R.id.txtBrandNo)).setText(parcelable.getBrandNo());
			((EditText) findViewById(R.id.txtDisplayKindID)).setText(parcelable.getDisplayKindID());
		}
		
		// Read once and echoed back unchanged. It is -1 when none was sent, as in the add flow.
		final int position = intent.getIntExtra(MenuDisplayActivity.POSITION_KEY, -1);

		Button btnOK = (Button) findViewById(R.id.btnOK); 
		btnOK.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				MenuDisplay parcelable = new MenuDisplay();

				// An empty id field also fails to parse, so a number must be typed even on add,
				// where the caller ignores the id.
				String sid = ((EditText) findViewById(R.id.txt_id)).getText().toString();
				// The id field must parse as a long, and it is parsed before any result is set. Otherwise
				// the editor stays open.
				try {
				Long id = Long.valueOf(sid);
				parcelable.setid(id);
				} catch (NumberFormatException e) {
					Toast.makeText(MenuDisplayEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
					return;
				}
				String sBrandNo = ((EditText) findViewById(R.id.txtBrandNo)).getText().toString();
				// String.valueOf returns a String argument unchanged, so both text fields are
				// stored exactly as typed, empty text included.
				String BrandNo = String.valueOf(sBrandNo);
				parcelable.setBrandNo(BrandNo);
				String sDisplayKindID = ((EditText) findViewById(R.id.txtDisplayKindID)).getText().toString();
				String DisplayKindID = String.valueOf(sDisplayKindID);
				parcelable.setDisplayKindID(DisplayKindID);

				Intent intent = new Intent();
				intent.putExtra(MenuDisplayActivity.KEY, parcelable);
				intent.putExtra(MenuDisplayActivity.POSITION_KEY, position);
				// setResult comes before finish, so the caller receives the edited item and
				// position.
				setResult(RESULT_OK, intent);
				MenuDisplayEditorActivity.this.finish();
			}
		});

		Button btnCancel = (Button) findViewById(R.id.btnCancel); 
		btnCancel.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				MenuDisplayEditorActivity.this.finish();
			}
		});
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
}
