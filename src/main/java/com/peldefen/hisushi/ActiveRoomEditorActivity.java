/*
 * Screen for editing one ActiveRoom. onCreate fills five text fields from an ActiveRoom parcel
 * passed under "ActiveRoomActivityData", when one is present, and records the "Position" extra. OK
 * rebuilds an ActiveRoom from the fields, parsing the id as a Long, and returns it under the same
 * key with the same position and RESULT_OK. Cancel returns RESULT_CANCELED with no data. The
 * caller starts it for a result and uses the echoed position to know which entry was edited.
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

public class ActiveRoomEditorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_active_room_editor);
		Intent intent = getIntent();
		ActiveRoom data = intent
				.getParcelableExtra("ActiveRoomActivityData");
		if (data != null) {
			((EditText) findViewById(R.id.txt_id)).setText(String.valueOf(data
					.getid()));
			((EditText) findViewById(R.id.txtRoomNo)).setText(String
					.valueOf(data.getRoomNo()));
			((EditText) findViewById(R.id.txtRoomName)).setText(String
					.valueOf(data.getRoomName()));
			((EditText) findViewById(R.id.txtRoomTypeID)).setText(String
					.valueOf(data.getRoomTypeID()));
			((EditText) findViewById(R.id.txtTypeName)).setText(String
					.valueOf(data.getTypeName()));
		}
		// Defaults to -1 when the caller sent no position, and that -1 is echoed back unchanged;
		// final so the OK listener can capture it.
		final int position = intent.getIntExtra("Position", -1);

		Button btnOK = (Button) findViewById(R.id.btnOK);
		btnOK.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				ActiveRoom parcelable = new ActiveRoom();
				String sid = ((EditText) findViewById(R.id.txt_id))
						.getText().toString();
				// Long.valueOf throws NumberFormatException if the id field is empty or not a
				// whole number; the editor then stays open.
				try {
					Long id = Long.valueOf(sid);
					parcelable.setid(id);
				} catch (NumberFormatException e) {
					Toast.makeText(ActiveRoomEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
					return;
				}
				
				String sRoomNo = ((EditText) findViewById(R.id.txtRoomNo))
						.getText().toString();
				String RoomNo = String.valueOf(sRoomNo);
				parcelable.setRoomNo(RoomNo);
				
				String sRoomName = ((EditText) findViewById(R.id.txtRoomName))
						.getText().toString();
				String RoomName = String.valueOf(sRoomName);
				parcelable.setRoomName(RoomName);
				
				String sRoomTypeID = ((EditText) findViewById(R.id.txtRoomTypeID))
						.getText().toString();
				String RoomTypeID = String.valueOf(sRoomTypeID);
				parcelable.setRoomTypeID(RoomTypeID);
				
				String sTypeName = ((EditText) findViewById(R.id.txtTypeName))
						.getText().toString();
				String TypeName = String.valueOf(sTypeName);
				parcelable.setTypeName(TypeName);
				
				// A fresh Intent, not the one that started this activity, so only the edited room
				// and the position go back to the caller.
				Intent intent = new Intent();
				intent.putExtra("ActiveRoomActivityData", parcelable);
				intent.putExtra("Position", position);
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

	/**
	 * Adds no items to the options menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
