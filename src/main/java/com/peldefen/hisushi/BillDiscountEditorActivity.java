/*
 * Shows one bill discount record in editable text fields and returns an edited copy to the calling
 * activity. onCreate fills the fields from a BillDiscount passed in the "BillDiscountActivityData"
 * extra, and it keeps the "Position" extra to send back unchanged, so the caller can tell which
 * row was edited. The OK button parses every field into a new BillDiscount and returns it with
 * RESULT_OK under the same two extra keys. A number that fails to parse shows a toast and keeps
 * the screen open. Cancel returns RESULT_CANCELED with no data.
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

public class BillDiscountEditorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_discount_editor);

        Intent intent = getIntent();
        // When the extra is absent this is null, and the fields keep their layout defaults, as
        // they would for a new record.
        BillDiscount data = intent.getParcelableExtra("BillDiscountActivityData");
        // Null text fields appear as empty text.
        if (data != null) {
            ((EditText) findViewById(R.id.txt_id)).setText(String.valueOf(data.getid()));
            ((EditText) findViewById(R.id.txtID)).setText(data.getID());
            ((EditText) findViewById(R.id.txtBillNo)).setText(data.getBillNo());
            ((EditText) findViewById(R.id.txtDiscountID)).setText(data.getDiscountID());
            ((EditText) findViewById(R.id.txtCode)).setText(data.getCode());
            ((EditText) findViewById(R.id.txtDescription)).setText(data.getDescription());
            ((EditText) findViewById(R.id.txtDiscountTypeID)).setText(String.valueOf(data.getDiscountTypeID()));
            ((EditText) findViewById(R.id.txtDiscountRate)).setText(String.valueOf(data.getDiscountRate()));
            ((EditText) findViewById(R.id.txtDiscountMoney)).setText(String.valueOf(data.getDiscountMoney()));
            ((EditText) findViewById(R.id.txtVendorID)).setText(data.getVendorID());
            ((EditText) findViewById(R.id.txtReimbursementRate)).setText(String.valueOf(data.getReimbursementRate()));
            ((EditText) findViewById(R.id.txtReimbursementMoney)).setText(String.valueOf(data.getReimbursementMoney()));
            ((EditText) findViewById(R.id.txtQuantity)).setText(String.valueOf(data.getQuantity()));
            ((EditText) findViewById(R.id.txtAmount)).setText(String.valueOf(data.getAmount()));
            ((EditText) findViewById(R.id.txtReimbursementAmount)).setText(String.valueOf(data.getReimbursementAmount()));
            ((EditText) findViewById(R.id.txtDiscountAmount)).setText(String.valueOf(data.getDiscountAmount()));
            ((EditText) findViewById(R.id.txtIsCompatibleWithVIP)).setText(String.valueOf(data.getIsCompatibleWithVIP()));
            ((EditText) findViewById(R.id.txtEnableARTransaction)).setText(String.valueOf(data.getEnableARTransaction()));
        }

        // The default of -1 marks a caller that gave no position; it is echoed back as-is on OK.
        final int position = intent.getIntExtra("Position", -1);

        Button btnOK = (Button) findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh object is built on each click, so every value comes from the text boxes
                // and none from the record passed in.
                BillDiscount data = new BillDiscount();
                try {
                String sid = ((EditText) findViewById(R.id.txt_id)).getText().toString();
                // Long.valueOf throws NumberFormatException on empty or non-numeric text such as
                // "" or "12a", and the catch below handles it, so clearing the _id field blocks
                // saving.
                Long id = Long.valueOf(sid);
                data.setid (id);
                String sID = ((EditText) findViewById(R.id.txtID)).getText().toString();
                // String.valueOf returns the text unchanged, so the text fields are accepted
                // without any check, including empty text.
                String ID = String.valueOf(sID);
                data.setID (ID);
                String sBillNo = ((EditText) findViewById(R.id.txtBillNo)).getText().toString();
                String BillNo = String.valueOf(sBillNo);
                data.setBillNo (BillNo);
                String sDiscountID = ((EditText) findViewById(R.id.txtDiscountID)).getText().toString();
                String DiscountID = String.valueOf(sDiscountID);
                data.setDiscountID (DiscountID);
                String sCode = ((EditText) findViewById(R.id.txtCode)).getText().toString();
                String Code = String.valueOf(sCode);
                data.setCode (Code);
                String sDescription = ((EditText) findViewById(R.id.txtDescription)).getText().toString();
                String Description = String.valueOf(sDescription);
                data.setDescription (Description);
                String sDiscountTypeID = ((EditText) findViewById(R.id.txtDiscountTypeID)).getText().toString();
                Long DiscountTypeID = Long.valueOf(sDiscountTypeID);
                data.setDiscountTypeID (DiscountTypeID);
                String sDiscountRate = ((EditText) findViewById(R.id.txtDiscountRate)).getText().toString();
                // Float.valueOf trims surrounding whitespace and accepts forms such as " 12.5 ",
                // "1e2" or "NaN"; only text that is not a float reaches the catch.
                Float DiscountRate = Float.valueOf(sDiscountRate);
                data.setDiscountRate (DiscountRate);
                String sDiscountMoney = ((EditText) findViewById(R.id.txtDiscountMoney)).getText().toString();
                Float DiscountMoney = Float.valueOf(sDiscountMoney);
                data.setDiscountMoney (DiscountMoney);
                String sVendorID = ((EditText) findViewById(R.id.txtVendorID)).getText().toString();
                String VendorID = String.valueOf(sVendorID);
                data.setVendorID (VendorID);
                String sReimbursementRate = ((EditText) findViewById(R.id.txtReimbursementRate)).getText().toString();
                Float ReimbursementRate = Float.valueOf(sReimbursementRate);
                data.setReimbursementRate (ReimbursementRate);
                String sReimbursementMoney = ((EditText) findViewById(R.id.txtReimbursementMoney)).getText().toString();
                Float ReimbursementMoney = Float.valueOf(sReimbursementMoney);
                data.setReimbursementMoney (ReimbursementMoney);
                String sQuantity = ((EditText) findViewById(R.id.txtQuantity)).getText().toString();
                // Quantity must be a whole number, so "2.5" fails here even though the float
                // fields would accept it.
                Long Quantity = Long.valueOf(sQuantity);
                data.setQuantity (Quantity);
                String sAmount = ((EditText) findViewById(R.id.txtAmount)).getText().toString();
                Float Amount = Float.valueOf(sAmount);
                data.setAmount (Amount);
                String sReimbursementAmount = ((EditText) findViewById(R.id.txtReimbursementAmount)).getText().toString();
                Float ReimbursementAmount = Float.valueOf(sReimbursementAmount);
                data.setReimbursementAmount (ReimbursementAmount);
                String sDiscountAmount = ((EditText) findViewById(R.id.txtDiscountAmount)).getText().toString();
                Float DiscountAmount = Float.valueOf(sDiscountAmount);
                data.setDiscountAmount (DiscountAmount);
                String sIsCompatibleWithVIP = ((EditText) findViewById(R.id.txtIsCompatibleWithVIP)).getText().toString();
                // Boolean.valueOf never throws: only "true" in any letter case gives true, so "1"
                // or "yes" silently become false.
                Boolean IsCompatibleWithVIP = Boolean.valueOf(sIsCompatibleWithVIP);
                data.setIsCompatibleWithVIP (IsCompatibleWithVIP);
                String sEnableARTransaction = ((EditText) findViewById(R.id.txtEnableARTransaction)).getText().toString();
                Boolean EnableARTransaction = Boolean.valueOf(sEnableARTransaction);
                data.setEnableARTransaction (EnableARTransaction);
                } catch (NumberFormatException e) {
                    Toast.makeText(BillDiscountEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
                    // Returning before setResult keeps the activity open with the user's text
                    // intact.
                    return;
                }


                Intent intent = new Intent();
                // The same key as the incoming extra is used, so the caller reads input and output
                // under one name.
                intent.putExtra("BillDiscountActivityData", data);
                intent.putExtra("Position", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No intent is attached, so the caller receives null data along with the cancel
                // code.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the options menu empty.
        return true;
    }
}
