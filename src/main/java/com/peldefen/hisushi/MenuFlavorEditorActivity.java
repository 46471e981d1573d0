/*
 * Form that edits one MenuFlavor and serves both for adding and for editing. onCreate fills the
 * seven EditTexts from the KEY parcel when one is present, and it keeps the POSITION_KEY extra. OK
 * builds a fresh MenuFlavor from the fields and returns it, with the same position, under
 * RESULT_OK. Cancel returns RESULT_CANCELED with no data. MenuFlavorActivity.onActivityResult
 * reads the result back through these same two keys.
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

public class MenuFlavorEditorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_flavor_editor);

        final Intent intent = getIntent();
        MenuFlavor obj = intent.getParcelableExtra(MenuFlavorActivity.KEY);
        // A launch from the Add button carries no parcel, so the fields keep their layout
        // defaults.
        if (obj != null) {
            ((EditText) findViewById(R.id.txt_id)).setText(String.valueOf(obj.getid()));
            ((EditText) findViewById(R.id.txtMenuID)).setText(obj.getMenuID());
            ((EditText) findViewById(R.id.txtBrandNo)).setText(obj.getBrandNo());
            ((EditText) findViewById(R.id.txtBrandName)).setText(obj.getBrandName());
            ((EditText) findViewById(R.id.txtFlavorID)).setText(obj.getFlavorID());
            ((EditText) findViewById(R.id.txtName)).setText(obj.getName());
            ((EditText) findViewById(R.id.txtSeqNo)).setText(String.valueOf(obj.getSeqNo()));
        }

        // -1 when the extra is absent, as on the Add path. The value is returned unchanged so the
        // caller can locate its row.
        final int position = intent.getIntExtra(MenuFlavorActivity.POSITION_KEY, -1);

        Button btnOK = (Button) findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new object is built rather than reusing the one received, so even the id comes
                // only from the txt_id field.
                MenuFlavor obj = new MenuFlavor();

                // txt_id and txtSeqNo must hold a whole number, or Long.valueOf throws
                // NumberFormatException when OK is pressed and the editor stays open.
                String sid = ((EditText) findViewById(R.id.txt_id)).getText().toString();
                // An empty field also fails. For example, "12" parses to 12, while "" or "1.5"
                // show the toast and return before any result is set.
                try {
                Long id = Long.valueOf(sid);
                obj.setid(id);

                String sMenuID = ((EditText) findViewById(R.id.txtMenuID)).getText().toString();
                // String.valueOf of a String returns that string itself, so the text fields pass
                // through unchanged, including when empty.
                String MenuID = String.valueOf(sMenuID);
                obj.setMenuID(MenuID);

                String sBrandNo = ((EditText) findViewById(R.id.txtBrandNo)).getText().toString();
                String BrandNo = String.valueOf(sBrandNo);
                obj.setBrandNo(BrandNo);

                String sBrandName = ((EditText) findViewById(R.id.txtBrandName)).getText().toString();
                String BrandName = String.valueOf(sBrandName);
                obj.setBrandName(BrandName);

                String sFlavorID = ((EditText) findViewById(R.id.txtFlavorID)).getText().toString();
                String FlavorID = String.valueOf(sFlavorID);
                obj.setFlavorID(FlavorID);

                String sName = ((EditText) findViewById(R.id.txtName)).getText().toString();
                String Name = String.valueOf(sName);
                obj.setName(Name);

                String sSeqNo = ((EditText) findViewById(R.id.txtSeqNo)).getText().toString();
                Long SeqNo = Long.valueOf(sSeqNo);
                obj.setSeqNo(SeqNo);
                } catch (NumberFormatException e) {
                    Toast.makeText(MenuFlavorEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent it = new Intent();
                it.putExtra(MenuFlavorActivity.KEY, obj);
                it.putExtra(MenuFlavorActivity.POSITION_KEY, position);

                // The result must be set before finish so the caller's onActivityResult receives
                // it.
                setResult(RESULT_OK, it);
                finish();

            }
        });

        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No intent is attached; the caller returns early on RESULT_CANCELED before
                // reading any data.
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
