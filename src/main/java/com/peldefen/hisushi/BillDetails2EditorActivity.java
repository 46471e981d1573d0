/*
 * Lets the user edit one BillDetails2 record and hands the edited copy back to the activity that
 * started this one. onCreate fills each EditText from the record passed in the
 * "BillDetails2ActivityData" extra, then wires two buttons. OK builds a new record by parsing
 * every field in turn and returns it under the same extra key, together with the "Position" extra
 * it received, so the caller can put it back in the same place. Cancel returns RESULT_CANCELED
 * with no data. A numeric field that fails to parse shows a toast and keeps the editor open.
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

public class BillDetails2EditorActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details2_editor);

        Intent intent = getIntent();
        // The caller must put a BillDetails2 under this exact key; the same key carries the edited
        // record back in the result.
        BillDetails2 data =
        (BillDetails2)intent.getParcelableExtra("BillDetails2ActivityData");
        // Without a record the fields keep whatever the layout gives them, and OK only succeeds
        // once every numeric field holds parseable text.
        if (data != null) {
            ((EditText) findViewById(R.id.txt_id)).setText(String.valueOf(data.getid()));

            ((EditText) findViewById(R.id.txtBillNo)).setText(data.getBillNo());

            ((EditText) findViewById(R.id.txtTableID)).setText(data.getTableID());

            ((EditText) findViewById(R.id.txtID)).setText(data.getID());

            ((EditText) findViewById(R.id.txtParentID)).setText(data.getParentID());

            ((EditText) findViewById(R.id.txtBrandNo)).setText(data.getBrandNo());

            ((EditText) findViewById(R.id.txtBrandName)).setText(data.getBrandName());

            ((EditText) findViewById(R.id.txtQuantity)).setText(String.valueOf(data.getQuantity()));

            ((EditText) findViewById(R.id.txtUnitTypeName)).setText(data.getUnitTypeName());

            ((EditText) findViewById(R.id.txtSource)).setText(data.getSource());

            ((EditText) findViewById(R.id.txtSeqNo)).setText(String.valueOf(data.getSeqNo()));

            ((EditText) findViewById(R.id.txtMenuID)).setText(data.getMenuID());

            ((EditText) findViewById(R.id.txtTableTypeName)).setText(data.getTableTypeName());

            ((EditText) findViewById(R.id.txtTableServiceFee)).setText(String.valueOf(data.getTableServiceFee()));

            ((EditText) findViewById(R.id.txtSalePrice)).setText(String.valueOf(data.getSalePrice()));

            ((EditText) findViewById(R.id.txtServiceFeeRate)).setText(String.valueOf(data.getServiceFeeRate()));

            ((EditText) findViewById(R.id.txtDiscountable)).setText(String.valueOf(data.getDiscountable()));

            ((EditText) findViewById(R.id.txtIsOnSale)).setText(String.valueOf(data.getIsOnSale()));

            ((EditText) findViewById(R.id.txtBillDiscountRate)).setText(String.valueOf(data.getBillDiscountRate()));

            ((EditText) findViewById(R.id.txtBillDiscountMoney)).setText(String.valueOf(data.getBillDiscountMoney()));

            ((EditText) findViewById(R.id.txtPrintingGroupID)).setText(data.getPrintingGroupID());

            ((EditText) findViewById(R.id.txtIsOnTheHouse)).setText(String.valueOf(data.getIsOnTheHouse()));

        }

        // Read once and captured by the OK listener. It is -1 when the caller sent no position,
        // and it is returned unchanged so the caller can tell which entry was edited.
        final int position = intent.getIntExtra("Position", -1);

        Button btnOK = (Button) findViewById(R.id.btnOK);
        // Builds a fresh record from the screen alone; the received object is not reused, so only
        // what the fields show is returned.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillDetails2 parcelable = new BillDetails2();
                // All fields are parsed inside one try block, so the first bad number aborts the
                // whole save, and the partly filled record is dropped because the return comes
                // before any result is set.
                try {

                String sid = ((EditText) findViewById(R.id.txt_id)).getText().toString();
                // Long.valueOf throws NumberFormatException for empty text, surrounding spaces or
                // a value past the long range, such as "" or "9223372036854775808"; the catch
                // below reports it.
                Long id = Long.valueOf(sid);
                parcelable.setid(id);

                String sBillNo = ((EditText) findViewById(R.id.txtBillNo)).getText().toString();
                // Text fields are copied exactly as typed, so an empty box becomes an empty
                // string, not null.
                String BillNo = String.valueOf(sBillNo);
                parcelable.setBillNo(BillNo);

                String sTableID = ((EditText) findViewById(R.id.txtTableID)).getText().toString();
                String TableID = String.valueOf(sTableID);
                parcelable.setTableID(TableID);

                String sID = ((EditText) findViewById(R.id.txtID)).getText().toString();
                String ID = String.valueOf(sID);
                parcelable.setID(ID);

                String sParentID = ((EditText) findViewById(R.id.txtParentID)).getText().toString();
                String ParentID = String.valueOf(sParentID);
                parcelable.setParentID(ParentID);

                String sBrandNo = ((EditText) findViewById(R.id.txtBrandNo)).getText().toString();
                String BrandNo = String.valueOf(sBrandNo);
                parcelable.setBrandNo(BrandNo);

                String sBrandName = ((EditText) findViewById(R.id.txtBrandName)).getText().toString();
                String BrandName = String.valueOf(sBrandName);
                parcelable.setBrandName(BrandName);

                String sQuantity = ((EditText) findViewById(R.id.txtQuantity)).getText().toString();
                // Quantity and SeqNo follow the same rule as the id, so an empty or decimal entry
                // such as "2.5" is rejected.
                Long Quantity = Long.valueOf(sQuantity);
                parcelable.setQuantity(Quantity);

                String sUnitTypeName = ((EditText) findViewById(R.id.txtUnitTypeName)).getText().toString();
                String UnitTypeName = String.valueOf(sUnitTypeName);
                parcelable.setUnitTypeName(UnitTypeName);

                String sSource = ((EditText) findViewById(R.id.txtSource)).getText().toString();
                String Source = String.valueOf(sSource);
                parcelable.setSource(Source);

                String sSeqNo = ((EditText) findViewById(R.id.txtSeqNo)).getText().toString();
                Long SeqNo = Long.valueOf(sSeqNo);
                parcelable.setSeqNo(SeqNo);

                String sMenuID = ((EditText) findViewById(R.id.txtMenuID)).getText().toString();
                String MenuID = String.valueOf(sMenuID);
                parcelable.setMenuID(MenuID);

                String sTableTypeName = ((EditText) findViewById(R.id.txtTableTypeName)).getText().toString();
                String TableTypeName = String.valueOf(sTableTypeName);
                parcelable.setTableTypeName(TableTypeName);

                String sTableServiceFee = ((EditText) findViewById(R.id.txtTableServiceFee)).getText().toString();
                // Float.valueOf trims surrounding whitespace and accepts forms such as "12", "1e2"
                // or "NaN"; "12,5" with a comma fails and triggers the toast.
                Float TableServiceFee = Float.valueOf(sTableServiceFee);
                parcelable.setTableServiceFee(TableServiceFee);

                String sSalePrice = ((EditText) findViewById(R.id.txtSalePrice)).getText().toString();
                Float SalePrice = Float.valueOf(sSalePrice);
                parcelable.setSalePrice(SalePrice);

                String sServiceFeeRate = ((EditText) findViewById(R.id.txtServiceFeeRate)).getText().toString();
                Float ServiceFeeRate = Float.valueOf(sServiceFeeRate);
                parcelable.setServiceFeeRate(ServiceFeeRate);

                String sDiscountable = ((EditText) findViewById(R.id.txtDiscountable)).getText().toString();
                // Boolean.valueOf never throws: only "true" in any letter case gives true, so "1",
                // "yes" or an empty box save as false. The "true"/"false" text written when the
                // form was filled comes back unchanged.
                Boolean Discountable = Boolean.valueOf(sDiscountable);
                parcelable.setDiscountable(Discountable);

                String sIsOnSale = ((EditText) findViewById(R.id.txtIsOnSale)).getText().toString();
                Boolean IsOnSale = Boolean.valueOf(sIsOnSale);
                parcelable.setIsOnSale(IsOnSale);

                String sBillDiscountRate = ((EditText) findViewById(R.id.txtBillDiscountRate)).getText().toString();
                Float BillDiscountRate = Float.valueOf(sBillDiscountRate);
                parcelable.setBillDiscountRate(BillDiscountRate);

                String sBillDiscountMoney = ((EditText) findViewById(R.id.txtBillDiscountMoney)).getText().toString();
                Float BillDiscountMoney = Float.valueOf(sBillDiscountMoney);
                parcelable.setBillDiscountMoney(BillDiscountMoney);

                String sPrintingGroupID = ((EditText) findViewById(R.id.txtPrintingGroupID)).getText().toString();
                String PrintingGroupID = String.valueOf(sPrintingGroupID);
                parcelable.setPrintingGroupID(PrintingGroupID);

                String sIsOnTheHouse = ((EditText) findViewById(R.id.txtIsOnTheHouse)).getText().toString();
                Boolean IsOnTheHouse = Boolean.valueOf(sIsOnTheHouse);
                parcelable.setIsOnTheHouse(IsOnTheHouse);
                } catch (NumberFormatException e) {
                    // Invalid numeric input: stay on the editor so the user can correct it.
                    Toast.makeText(BillDetails2EditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
                    return;
                }



                // A new result Intent; it shadows the launching intent read in onCreate.
                Intent intent = new Intent();
                intent.putExtra("BillDetails2ActivityData", parcelable);
                intent.putExtra("Position", position);
                // The result is set before finish, so the caller receives RESULT_OK together with
                // this data.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No data is attached, so on cancel the caller gets neither a record nor a
                // position.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the options menu has no entries.
        return true;
    }


}
