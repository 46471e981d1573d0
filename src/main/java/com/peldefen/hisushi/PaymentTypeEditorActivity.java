/*
 * Edits one payment type in four text fields and returns it to the caller as a result. onCreate
 * pre-fills the fields from the parcelable extra under PaymentTypeActivity.KEY when one is
 * present, and keeps the position extra, which defaults to -1. OK builds a new PaymentType from
 * the fields, returns it with the same position and RESULT_OK, and closes the screen. Cancel
 * closes it with RESULT_CANCELED and no data.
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

public class PaymentTypeEditorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_type_editor);

        // retrieve the data from our extras
        Intent intent = getIntent();
        PaymentType paymenttype = intent.getParcelableExtra(PaymentTypeActivity.KEY);
        // The extra is absent when the screen is started for an add, and then the fields start
        // empty.
        if (paymenttype != null) {
            ((EditText) findViewById(R.id.txt_id)).setText(String.valueOf(paymenttype.getid()));
            ((EditText) findViewById(R.id.txtID)).setText(paymenttype.getID());
            ((EditText) findViewById(R.id.txtName)).setText(paymenttype.getName());
            ((EditText) findViewById(R.id.txtRecordStatusID)).setText(paymenttype.getRecordStatusID());
        }
        // Used here only to be sent back unchanged, so the caller gets back the index it sent, or
        // -1 when none was sent.
        final int position = intent.getIntExtra(PaymentTypeActivity.POSITION_KEY, -1);
        Button btnOK = (Button) findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentType paymentType = new PaymentType();
                String sid = ((EditText) findViewById(R.id.txt_id)).getText().toString();
                // txt_id must hold a whole number; Long.valueOf throws NumberFormatException
                // otherwise, including on empty text, and the editor stays open.
                try {
                Long id = Long.valueOf(sid);
                paymentType.setid(id);
                } catch (NumberFormatException e) {
                    Toast.makeText(PaymentTypeEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
                    return;
                }
                String sID = ((EditText) findViewById(R.id.txtID)).getText().toString();
                // getText().toString() already gives a non-null String, so String.valueOf returns
                // the same text. An empty field yields an empty string, not null.
                String ID = String.valueOf(sID);
                paymentType.setID(ID);
                String sName = ((EditText) findViewById(R.id.txtName)).getText().toString();
                String Name = String.valueOf(sName);
                paymentType.setName(Name);
                String sRecordStatusID = ((EditText) findViewById(R.id.txtRecordStatusID)).getText().toString();
                String RecordStatusID = String.valueOf(sRecordStatusID);
                paymentType.setRecordStatusID(RecordStatusID);
                Intent intent = new Intent();
                intent.putExtra(PaymentTypeActivity.KEY, paymentType);
                intent.putExtra(PaymentTypeActivity.POSITION_KEY, position);
                // The result is set before finish so that it reaches the caller's
                // onActivityResult.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling also reaches the caller, which skips any database change for
                // RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding menu items.
        return true;
    }
}
