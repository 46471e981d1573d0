/*
 * Edits one bill-detail-flavor record in a form and returns it as the activity result. onCreate
 * fills the EditTexts from the "BillDetailFlavorActivityData" parcelable extra when one is
 * present, and reads the "Position" extra. OK builds a new BillDetailFlavor from the fields and
 * returns it with that same position under RESULT_OK. Cancel returns RESULT_CANCELED with no data.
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

public class BillDetailFlavorEditorActivity extends AppCompatActivity {


    @Override
protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_detail_flavor_editor);
		Intent intent = getIntent();
		// With no extra, as for a new record, every field starts empty.
		BillDetailFlavor data=(BillDetailFlavor)intent.getParcelableExtra("BillDetailFlavorActivityData");
        if (data !=null) {
            ((EditText) findViewById(R.id.txt_id)).setText(String.valueOf(data.getid()));
            ((EditText) findViewById(R.id.txtID)).setText(data.getID());
            ((EditText) findViewById(R.id.txtBillDetailID)).setText(data.getBillDetailID());
            ((EditText) findViewById(R.id.txtFlavorID)).setText(data.getFlavorID());
            ((EditText) findViewById(R.id.txtPrice)).setText(String.valueOf(data.getPrice()));
            ((EditText) findViewById(R.id.txtCreateDateTime)).setText(data.getCreateDateTime());
            ((EditText) findViewById(R.id.txtCreateBy)).setText(data.getCreateBy());
            ((EditText) findViewById(R.id.txtUpdateDateTime)).setText(data.getUpdateDateTime());
            ((EditText) findViewById(R.id.txtUpdateBy)).setText(data.getUpdateBy());
            ((EditText) findViewById(R.id.txtDeleted)).setText(String.valueOf(data.getDeleted()));
        }
        // Defaults to -1 when no position was supplied. It is final so the OK listener can capture
        // it, and it is sent back unchanged.
        final  int position=intent.getIntExtra("Position",-1);
		Button btnOK=(Button)findViewById(R.id.btnOK);
		btnOK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				BillDetailFlavor parcelable = new BillDetailFlavor();
                String sid = ((EditText) findViewById(R.id.txt_id)).getText().toString();
                // Only id and Price are parsed as numbers. Empty or malformed text in either, such
                // as "" or "12,5", throws NumberFormatException. That shows a toast and returns
                // with no result set, so the form stays open and the id field must hold a number
                // even for a new record.
                try {
                Long id = Long.valueOf(sid);
                parcelable.setid(id);
                String sID = ((EditText) findViewById(R.id.txtID)).getText().toString();
                // Text fields are copied as typed, so an empty field becomes an empty string, not
                // null.
                String ID = String.valueOf(sID);
                parcelable.setID(ID);
                String sBillDetailID = ((EditText) findViewById(R.id.txtBillDetailID)).getText().toString();
                String BillDetailID = String.valueOf(sBillDetailID);
                parcelable.setBillDetailID(BillDetailID);
                String sFlavorID = ((EditText) findViewById(R.id.txtFlavorID)).getText().toString();
                String FlavorID = String.valueOf(sFlavorID);
                parcelable.setFlavorID(FlavorID);
                String sPrice = ((EditText) findViewById(R.id.txtPrice)).getText().toString();
                // Float.valueOf accepts forms such as "12.5" or "1e2".
                Float Price = Float.valueOf(sPrice);
                parcelable.setPrice(Price);
                } catch (NumberFormatException e) {
                    Toast.makeText(BillDetailFlavorEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
                    return;
                }
                String sCreateDateTime = ((EditText) findViewById(R.id.txtCreateDateTime)).getText().toString();
                String CreateDateTime = String.valueOf(sCreateDateTime);
                parcelable.setCreateDateTime(CreateDateTime);
                String sCreateBy = ((EditText) findViewById(R.id.txtCreateBy)).getText().toString();
                String CreateBy = String.valueOf(sCreateBy);
                parcelable.setCreateBy(CreateBy);
                String sUpdateDateTime = ((EditText) findViewById(R.id.txtUpdateDateTime)).getText().toString();
                String UpdateDateTime = String.valueOf(sUpdateDateTime);
                parcelable.setUpdateDateTime(UpdateDateTime);
                String sUpdateBy = ((EditText) findViewById(R.id.txtUpdateBy)).getText().toString();
                String UpdateBy = String.valueOf(sUpdateBy);
                parcelable.setUpdateBy(UpdateBy);
                String sDeleted = ((EditText) findViewById(R.id.txtDeleted)).getText().toString();
                // Boolean.valueOf gives true only for "true" in any letter case; "1", "yes" or an
                // empty field become false. The form is filled with String.valueOf(getDeleted()),
                // that is "true" or "false", so an unedited value comes back intact.
                Boolean Deleted = Boolean.valueOf(sDeleted);
                parcelable.setDeleted(Deleted);
                Intent intent = new Intent();
				intent.putExtra("BillDetailFlavorActivityData",parcelable);
                intent.putExtra("Position",position);
                setResult(RESULT_OK,intent);
				finish();
			}
		});

        Button btnCancel=(Button)findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Returns no intent, so the receiver gets no record or position.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating any resource shows a menu with no items.
        return true;
    }
}
