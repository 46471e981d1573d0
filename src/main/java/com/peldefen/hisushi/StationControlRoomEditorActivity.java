/*
 * Edits one station control room record received in an intent and returns the edited values to the
 * caller as an activity result. A record arriving under the extra "StationControlRoomActivityData"
 * fills the four text fields. OK builds a new record from the fields and returns it under the same
 * key, together with the "Position" extra. Cancel returns RESULT_CANCELED with no data.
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

public class StationControlRoomEditorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_station_control_room_editor);
		
		Intent intent = getIntent();
		StationControlRoom data = (StationControlRoom) intent.getParcelableExtra("StationControlRoomActivityData");
		// With no record extra, the text fields are left as the layout defines them.
		if (data != null)
		{
			((EditText) findViewById(R.id.txt_id)).setText(String.valueOf(data.getid()));
			((EditText) findViewById(R.id.txtRoomNo)).setText(data.getRoomNo());
			((EditText) findViewById(R.id.txtFloorID)).setText(data.getFloorID());
			((EditText) findViewById(R.id.txtStationID)).setText(data.getStationID());
		}		

		// Read once here and captured by the OK handler; -1 stands in when the extra is absent,
		// and the value is echoed back unchanged in the result.
		final int position = intent.getIntExtra("Position",-1);
		Button btnOK = (Button) findViewById(R.id.btnOK);
		btnOK.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// A fresh object is filled field by field, so the result holds exactly what the
				// text boxes contain when OK is pressed.
				StationControlRoom parcelable = new StationControlRoom();	
		        
		        String sid = ((EditText) findViewById(R.id.txt_id)).getText().toString();
				// The id field must hold a decimal long. An empty or non-numeric field makes
				// Long.valueOf throw NumberFormatException, and no result is set: the editor stays open.
				try {
				Long id = Long.valueOf(sid);
		        parcelable.setid(id);
				} catch (NumberFormatException e) {
					Toast.makeText(StationControlRoomEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
					return;
				}
		        
		        String sRoomNo = ((EditText) findViewById(R.id.txtRoomNo)).getText().toString();
				String RoomNo = String.valueOf(sRoomNo);
		        parcelable.setRoomNo(RoomNo);
		        
		        String sFloorID = ((EditText) findViewById(R.id.txtFloorID)).getText().toString();
				String FloorID = String.valueOf(sFloorID);
		        parcelable.setFloorID(FloorID);
		        
		        String sStationID = ((EditText) findViewById(R.id.txtStationID)).getText().toString();
				String StationID = String.valueOf(sStationID);
		        parcelable.setStationID(StationID);
		        
		        // The result carries the record and the position under the same key names that
		        // were read on entry.
		        Intent intent = new Intent();
		        intent.putExtra("StationControlRoomActivityData",parcelable);
		        intent.putExtra("Position",position);
				setResult(RESULT_OK,intent);
				finish();
			}
		});
		
		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});	
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the options menu has no items.
		return true;
	}

}
