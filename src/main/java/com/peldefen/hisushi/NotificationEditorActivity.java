/*
 * Edits one Notification. The fields are pre-filled from a Notification passed in the intent under
 * NotificationActivity.KEY. OK builds a new Notification from the six text fields and returns it
 * with the list position it arrived with; Cancel returns RESULT_CANCELED with no data. The _id
 * field must parse as a long, otherwise a toast appears and the activity stays open; the other
 * fields are taken as text unchanged.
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

public class NotificationEditorActivity extends AppCompatActivity {

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notification_editor);
        Intent intent=getIntent();
        // When the extra is absent, every field keeps its layout default.
        final Notification activityData = (Notification) intent.getParcelableExtra(NotificationActivity.KEY);
        if(activityData != null) {
            EditText txt_idEditText = (EditText) findViewById(R.id.txt_id);
            // The Long id goes through String.valueOf, which gives the text null if the id is
            // unset.
            txt_idEditText.setText(String.valueOf(activityData.getid()));
            EditText IDEditText = (EditText) findViewById(R.id.txtID);
            IDEditText.setText(activityData.getID());
            EditText MessageEditText = (EditText) findViewById(R.id.txtMessage);
            MessageEditText.setText(activityData.getMessage());
            EditText TypeIDEditText = (EditText) findViewById(R.id.txtTypeID);
            TypeIDEditText.setText(activityData.getTypeID());
            EditText TypeNameEditText = (EditText) findViewById(R.id.txtTypeName);
            TypeNameEditText.setText(activityData.getTypeName());
            EditText CreateDateTimeEditText = (EditText) findViewById(R.id.txtCreateDateTime);
            CreateDateTimeEditText.setText(activityData.getCreateDateTime());
        }

        // -1 when no position was passed; it is returned as received, so the caller can tell an
        // edited index from none.
        final int position=intent.getIntExtra(NotificationActivity.POSITION_KEY, -1);

        Button btnOK = (Button)findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new object is built from the inputs instead of reusing the one passed in, so
                // any Notification field without an input here keeps its default.
                Notification notification = new Notification();

                String _idEditTextValue =
                        ((EditText) findViewById(R.id.txt_id)).getText().toString();
                // Long.valueOf throws NumberFormatException when the _id field is empty or not an
                // integer, and the editor then stays open.
                try {
                Long _id = Long.valueOf(_idEditTextValue);
                notification.setid(_id);
                } catch (NumberFormatException e) {
                    Toast.makeText(NotificationEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
                    return;
                }
                String IDEditTextValue =
                        ((EditText) findViewById(R.id.txtID)).getText().toString();
                // String.valueOf on a String returns it unchanged, so the value is stored exactly
                // as typed, an empty string included.
                String ID = String.valueOf(IDEditTextValue);
                notification.setID(ID);
                String MessageEditTextValue =
                        ((EditText) findViewById(R.id.txtMessage)).getText().toString();
                String Message = String.valueOf(MessageEditTextValue);
                notification.setMessage(Message);
                String TypeIDEditTextValue =
                        ((EditText) findViewById(R.id.txtTypeID)).getText().toString();
                String TypeID = String.valueOf(TypeIDEditTextValue);
                notification.setTypeID(TypeID);
                String TypeNameEditTextValue =
                        ((EditText) findViewById(R.id.txtTypeName)).getText().toString();
                String TypeName = String.valueOf(TypeNameEditTextValue);
                notification.setTypeName(TypeName);
                String CreateDateTimeEditTextValue =
                        ((EditText) findViewById(R.id.txtCreateDateTime)).getText().toString();
                String CreateDateTime = String.valueOf(CreateDateTimeEditTextValue);
                notification.setCreateDateTime(CreateDateTime);
                // The result carries the new Notification under KEY and the original position
                // under POSITION_KEY, the same keys used on the way in.
                Intent intent = new Intent();
                intent.putExtra(NotificationActivity.KEY, notification);
                intent.putExtra(NotificationActivity.POSITION_KEY, position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        Button btnCancel = (Button)findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No intent is attached, so the caller gets no data back.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    // Remove the default menu
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
