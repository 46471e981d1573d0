/*
 * Edit screen for one station show room record. It fills four text fields from a record passed in
 * the launching intent. On OK it builds a new record from those fields and returns it as the
 * activity result. The record and the Position value go back under the same extra names they were
 * read from, so the caller can match the result to the row it opened.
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

public class StationShowRoomEditorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_show_room_editor);
        Intent intent = this.getIntent();
        // If the caller passed no record under this key, data is null and the fields keep their
        // layout defaults. This is the case for a brand new entry.
        StationShowRoom data =
                (StationShowRoom)intent.getParcelableExtra("StationShowRoomActivityData");
        if (data != null) {
            EditText txtId = (EditText)findViewById(R.id.txt_id);
            txtId.setText(String.valueOf(data.getid()));
            EditText txtRoomNo = (EditText)findViewById(R.id.txtRoomNo);
            txtRoomNo.setText(data.getRoomNo());

            EditText txtFloorID = (EditText)findViewById(R.id.txtFloorID);
            txtFloorID.setText(data.getFloorID());

            EditText txtStationID = (EditText)findViewById(R.id.txtStationID);
            txtStationID.setText(data.getStationID());
        }
        // Defaults to -1 when the caller sent no position. It is handed back unchanged on OK.
        final int position = intent.getIntExtra("Position",-1);

        Button btnOK = (Button)findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StationShowRoom stationshowroom = new StationShowRoom();
                String sid  = ((EditText) findViewById(R.id.txt_id)).getText().toString();
                // The id field must parse as a Long: "12" gives 12, while "" or "abc" throws. On
                // failure a toast is shown and the screen stays open with no result set.
                try {
                Long id = Long.valueOf(sid);
                stationshowroom.setid(id);
                } catch (NumberFormatException e) {
                    Toast.makeText(StationShowRoomEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
                    return;
                }

                String sRoomNo = ((EditText) findViewById(R.id.txtRoomNo)).getText().toString();
                String RoomNo = String.valueOf(sRoomNo);
                stationshowroom.setRoomNo(RoomNo);

                String sFloorID = ((EditText) findViewById(R.id.txtFloorID)).getText().toString();
                String FloorID = String.valueOf(sFloorID);
                stationshowroom.setFloorID(FloorID);

                String sStationID = ((EditText) findViewById(R.id.txtStationID)).getText().toString();
                String StationID = String.valueOf(sStationID);
                stationshowroom.setStationID(StationID);

                // A fresh intent carries the result, reusing the extra name the record was read
                // from.
                Intent intent = new Intent();
                intent.putExtra("StationShowRoomActivityData",stationshowroom);
                intent.putExtra("Position",position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        Button btnCancel = (Button)findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel returns no data intent, only the cancelled code.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the options menu open, though nothing is added to it.
        return true;
    }
}
