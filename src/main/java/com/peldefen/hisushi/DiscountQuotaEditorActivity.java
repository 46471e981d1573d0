/*
 * Edits one discount-quota record and hands it back to the activity that started it. onCreate
 * fills the six fields when the launching intent carries a record. OK parses every field into a
 * new DiscountQuota and returns it, with the row position, under RESULT_OK. Cancel returns
 * RESULT_CANCELED with no data, and a field that does not parse keeps the editor open.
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

public class DiscountQuotaEditorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_quota_editor);

        Intent intent = getIntent();
        // Null when started from the add button, which leaves all fields empty.
        DiscountQuota data = intent.getParcelableExtra(DiscountQuotaActivity.KEY);

        if (data != null) {
            EditText editText = (EditText) findViewById(R.id.txt_id);
            editText.setText(String.valueOf(data.getid()));

            editText = (EditText) findViewById(R.id.txtOperatorID);
            editText.setText(data.getOperatorID());

            editText = (EditText) findViewById(R.id.txtMaxItemDiscountRate);
            editText.setText(String.valueOf(data.getMaxItemDiscountRate()));

            editText = (EditText) findViewById(R.id.txtMaxItemDiscountMoney);
            editText.setText(String.valueOf(data.getMaxItemDiscountMoney()));

            editText = (EditText) findViewById(R.id.txtMaxBillDiscountRate);
            editText.setText(String.valueOf(data.getMaxBillDiscountRate()));

            editText = (EditText) findViewById(R.id.txtMaxBillDiscountMoney);
            editText.setText(String.valueOf(data.getMaxBillDiscountMoney()));

        }

        // Read once and passed back unchanged; it is -1 when no position was sent, as in add mode.
        final int position = intent.getIntExtra(DiscountQuotaActivity.POSITION_KEY, -1);

        Button btnOK = (Button)findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh object is built from the fields, so only what the fields show carries
                // over from the launching record.
                DiscountQuota item = new DiscountQuota();

                String sid = ((EditText) findViewById(R.id.txt_id)).getText().toString();
                try {
                // Long.valueOf and Float.valueOf throw NumberFormatException on text they cannot
                // parse, including an empty field such as an empty id box in add mode. The catch
                // below then shows a toast and returns without setting a result, so the user can
                // correct the input.
                Long id = Long.valueOf(sid);
                item.setid(id);

                String sOperatorID = ((EditText) findViewById(R.id.txtOperatorID)).getText().toString();
                // String.valueOf on a String gives back the same text, so the operator id never
                // fails parsing.
                String OperatorID = String.valueOf(sOperatorID);
                item.setOperatorID(OperatorID);

                String sMaxItemDiscountRate = ((EditText) findViewById(R.id.txtMaxItemDiscountRate)).getText().toString();
                Float MaxItemDiscountRate = Float.valueOf(sMaxItemDiscountRate);
                item.setMaxItemDiscountRate(MaxItemDiscountRate);

                String sMaxItemDiscountMoney = ((EditText) findViewById(R.id.txtMaxItemDiscountMoney)).getText().toString();
                Float MaxItemDiscountMoney = Float.valueOf(sMaxItemDiscountMoney);
                item.setMaxItemDiscountMoney(MaxItemDiscountMoney);

                String sMaxBillDiscountRate = ((EditText) findViewById(R.id.txtMaxBillDiscountRate)).getText().toString();
                Float MaxBillDiscountRate = Float.valueOf(sMaxBillDiscountRate);
                item.setMaxBillDiscountRate(MaxBillDiscountRate);

                String sMaxBillDiscountMoney = ((EditText) findViewById(R.id.txtMaxBillDiscountMoney)).getText().toString();
                Float MaxBillDiscountMoney = Float.valueOf(sMaxBillDiscountMoney);
                item.setMaxBillDiscountMoney(MaxBillDiscountMoney);
                } catch (NumberFormatException e) {
                    Toast.makeText(DiscountQuotaEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra(DiscountQuotaActivity.KEY, item);
                intent.putExtra(DiscountQuotaActivity.POSITION_KEY, position);
                // DiscountQuotaActivity.onActivityResult acts on RESULT_OK together with the
                // record and position.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        Button btnCancel = (Button)findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No intent is set here, and the list screen ignores RESULT_CANCELED.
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
