/*
 * Edits one Configuration record and hands it back to ConfigurationActivity as an activity result.
 * When it is started with a record under KEY, the fields are prefilled; otherwise they start
 * empty. OK parses the id, builds a new Configuration from the six fields and returns it under
 * KEY, together with the position it was started with, as RESULT_OK. Cancel returns
 * RESULT_CANCELED with no data.
 */
package com.peldefen.hisushi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class ConfigurationEditorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration_editor);

        //这里获得main界面上传递的intent值
        Intent intent = getIntent();
        Configuration data = intent.getParcelableExtra(ConfigurationActivity.KEY);
        if (data != null) {
            ((EditText) findViewById(R.id.txt_id)).setText(String.valueOf(data.getid()));
            ((EditText) findViewById(R.id.txtName)).setText(data.getName());
            ((EditText) findViewById(R.id.txtValue)).setText(data.getValue());
            ((EditText) findViewById(R.id.txtDescription)).setText(data.getDescription());
            ((EditText) findViewById(R.id.txtRecordDateTime)).setText(data.getRecordDateTime());
            ((EditText) findViewById(R.id.txtLastOperator)).setText(data.getLastOperator());
        }

        // This is -1 when the editor is started from the Add button. It is passed back unchanged
        // so the caller can find the row to refresh.
        final int position = intent.getIntExtra(ConfigurationActivity.POSITION_KEY, -1);

        //确定按钮
        Button btnOK = (Button) findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Configuration parcelable = new Configuration();
                String sid = ((EditText) findViewById(R.id.txt_id)).getText().toString();
                // Long.valueOf throws NumberFormatException when the id text is empty or not a
                // whole number, and the editor then stays open.
                Long id;
                try {
                    id = Long.valueOf(sid);
                } catch (NumberFormatException e) {
                    ((EditText) findViewById(R.id.txt_id)).setError(getString(R.string.invalid_number));
                    return;
                }
                parcelable.setid(id);

                String sName = ((EditText) findViewById(R.id.txtName)).getText().toString();
                // String.valueOf leaves the already converted text unchanged, because
                // Editable.toString gives a String.
                String Name = String.valueOf(sName);
                parcelable.setName(Name);

                String sValue = ((EditText) findViewById(R.id.txtValue)).getText().toString();
                String Value = String.valueOf(sValue);
                parcelable.setValue(Value);

                String sDescription = ((EditText) findViewById(R.id.txtDescription)).getText().toString();
                String Description = String.valueOf(sDescription);
                parcelable.setDescription(Description);

                String sRecordDateTime = ((EditText) findViewById(R.id.txtRecordDateTime)).getText().toString();
                String RecordDateTime = String.valueOf(sRecordDateTime);
                parcelable.setRecordDateTime(RecordDateTime);

                String sLastOperator = ((EditText) findViewById(R.id.txtLastOperator)).getText().toString();
                String LastOperator = String.valueOf(sLastOperator);
                parcelable.setLastOperator(LastOperator);

                //这里是要传递给main界面的intent值
                Intent intent = new Intent();
                intent.putExtra(ConfigurationActivity.KEY, parcelable);
                // The caller uses this to find the list row to update; after an add it stays -1
                // and is not read.
                intent.putExtra(ConfigurationActivity.POSITION_KEY, position);
                //这里是设置resultCode和值，第一参数是个resultCode的值，如果startActivityForResult第二个参数一样那么就会回调到重写的onActivityResult
                setResult(RESULT_OK, intent);
                //这里销毁此activity
                finish();
            }
        });

        //取消按钮
        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No Intent is attached, and the caller returns on RESULT_CANCELED before touching
                // data.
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
