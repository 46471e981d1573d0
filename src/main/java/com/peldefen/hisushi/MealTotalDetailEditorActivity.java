/*
 * Shows one meal total detail in editable text fields and hands an edited copy back to the
 * activity that started it. The record arrives as a parcelable extra together with a list
 * position, and onCreate copies each property into its field before wiring two buttons. OK parses
 * every field back into a new object and returns it with the same position under RESULT_OK. Cancel
 * returns RESULT_CANCELED with no data. Both buttons finish the activity, so the caller learns the
 * outcome only through its activity-result callback.
 */
package com.peldefen.hisushi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class MealTotalDetailEditorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_total_detail_editor);

        Intent intent = getIntent();
        // The same extra key is used for the returned record, so the caller reads its input and
        // its output under one name. Without the extra, p is null and the fields keep whatever
        // text the layout gives them.
        Parcelable p = intent.getParcelableExtra("MealTotalDetailActivityData");

        if (p != null) {
            // The extra is cast rather than checked, so the sender must put a MealTotalDetail
            // under this key.
            final MealTotalDetail oldMealTotalDetailtData = (MealTotalDetail) p;
            EditText control = null;

            // A null string property shows as empty text. Numbers and flags show in their Java
            // form, e.g. 12.5 or true.
            control =(EditText)findViewById(R.id.txt_id);
            control.setText(String.valueOf(oldMealTotalDetailtData.getid()));
            control =(EditText)findViewById(R.id.txtBillNo);
            control.setText(oldMealTotalDetailtData.getBillNo());
            control =(EditText)findViewById(R.id.txtMealSerialNo);
            control.setText(String.valueOf(oldMealTotalDetailtData.getMealSerialNo()));
            control =(EditText)findViewById(R.id.txtRoomNo);
            control.setText(oldMealTotalDetailtData.getRoomNo());
            control =(EditText)findViewById(R.id.txtBrandNo);
            control.setText(oldMealTotalDetailtData.getBrandNo());
            control =(EditText)findViewById(R.id.txtBrandName);
            control.setText(oldMealTotalDetailtData.getBrandName());
            control =(EditText)findViewById(R.id.txtUnitPrice);
            control.setText(String.valueOf(oldMealTotalDetailtData.getUnitPrice()));
            control =(EditText)findViewById(R.id.txtQuantity);
            control.setText(String.valueOf(oldMealTotalDetailtData.getQuantity()));
            control =(EditText)findViewById(R.id.txtSaleKindID);
            control.setText(oldMealTotalDetailtData.getSaleKindID());
            control =(EditText)findViewById(R.id.txtTakeKindID);
            control.setText(oldMealTotalDetailtData.getTakeKindID());
            control =(EditText)findViewById(R.id.txtStoreKindID);
            control.setText(oldMealTotalDetailtData.getStoreKindID());
            control =(EditText)findViewById(R.id.txtMealOutGroup);
            control.setText(String.valueOf(oldMealTotalDetailtData.getMealOutGroup()));
            control =(EditText)findViewById(R.id.txtCreateStationID);
            control.setText(oldMealTotalDetailtData.getCreateStationID());
            control =(EditText)findViewById(R.id.txtCreateDateTime);
            control.setText(oldMealTotalDetailtData.getCreateDateTime());
            control =(EditText)findViewById(R.id.txtMealBatchNo);
            control.setText(oldMealTotalDetailtData.getMealBatchNo());
            control =(EditText)findViewById(R.id.txtTakeKindName);
            control.setText(oldMealTotalDetailtData.getTakeKindName());
            control =(EditText)findViewById(R.id.txtPlusOrMinus);
            control.setText(oldMealTotalDetailtData.getPlusOrMinus());
            control =(EditText)findViewById(R.id.txtSaleKindName);
            control.setText(oldMealTotalDetailtData.getSaleKindName());
            control =(EditText)findViewById(R.id.txtMealFeeFlag);
            control.setText(String.valueOf(oldMealTotalDetailtData.getMealFeeFlag()));
            control =(EditText)findViewById(R.id.txtMealSaleKindShortName);
            control.setText(oldMealTotalDetailtData.getMealSaleKindShortName());
            control =(EditText)findViewById(R.id.txtSalePrice);
            control.setText(String.valueOf(oldMealTotalDetailtData.getSalePrice()));
            control =(EditText)findViewById(R.id.txtIsSingleMeal);
            control.setText(String.valueOf(oldMealTotalDetailtData.getIsSingleMeal()));
            control =(EditText)findViewById(R.id.txtLastOperator);
            control.setText(oldMealTotalDetailtData.getLastOperator());
            control =(EditText)findViewById(R.id.txtCreateOperator);
            control.setText(oldMealTotalDetailtData.getCreateOperator());
        }

        // Defaults to -1 when the caller sends no position. The value is passed back unchanged so
        // the caller can find the row it opened.
        final int position = intent.getIntExtra("Position", -1);

        Button btnOK = (Button)findViewById(R.id.btnOK);

        // The anonymous listener captures position, which is why that local is final.
        btnOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new object is built rather than the received one being updated, so every
                // property, including the id taken from txt_id, comes from what is on screen.
                MealTotalDetail updatedMealTotalDetailData = new MealTotalDetail();
                String temps = null;
                Long templ = 0L;
                String temp = null;
                Float tempf=0f;
                Boolean tempb=false;
                // Fields are read in a fixed order, and the first unparsable number stops the
                // walk. The half-filled object is then dropped.
                try {
                temps=((EditText)findViewById(R.id.txt_id)).getText().toString();
                // Long.valueOf needs plain digits with an optional sign: "12" gives 12, while ""
                // or "12.0" throws NumberFormatException. Quantity, MealSerialNo and MealOutGroup
                // are parsed the same way.
                templ = Long.valueOf(temps);
                updatedMealTotalDetailData.setid(templ);
                temp=((EditText)findViewById(R.id.txtBillNo)).getText().toString();
                // getText().toString() gives a non-null string, so String.valueOf returns it as
                // is. An empty field stores an empty string, not null.
                temp =(String.valueOf(temp));
                updatedMealTotalDetailData.setBillNo(temp);
                temps=((EditText)findViewById(R.id.txtMealSerialNo)).getText().toString();
                templ = Long.valueOf(temps);
                updatedMealTotalDetailData.setMealSerialNo(templ);
                temp=((EditText)findViewById(R.id.txtRoomNo)).getText().toString();
                temp =(String.valueOf(temp));
                updatedMealTotalDetailData.setRoomNo(temp);
                temp=((EditText)findViewById(R.id.txtBrandNo)).getText().toString();
                temp =(String.valueOf(temp));
                updatedMealTotalDetailData.setBrandNo(temp);
                temp=((EditText)findViewById(R.id.txtBrandName)).getText().toString();
                temp =(String.valueOf(temp));
                updatedMealTotalDetailData.setBrandName(temp);
                temps=((EditText)findViewById(R.id.txtUnitPrice)).getText().toString();
                // Float.valueOf accepts decimals such as "12.5" and whole numbers such as "3",
                // which becomes 3.0. An empty field throws and ends the save.
                tempf= Float.valueOf(temps);
                updatedMealTotalDetailData.setUnitPrice(tempf);
                temps=((EditText)findViewById(R.id.txtQuantity)).getText().toString();
                templ = Long.valueOf(temps);
                updatedMealTotalDetailData.setQuantity(templ);
                temp=((EditText)findViewById(R.id.txtSaleKindID)).getText().toString();
                temp =(String.valueOf(temp));
                updatedMealTotalDetailData.setSaleKindID(temp);
                temp=((EditText)findViewById(R.id.txtTakeKindID)).getText().toString();
                temp =(String.valueOf(temp));
                updatedMealTotalDetailData.setTakeKindID(temp);
                temp=((EditText)findViewById(R.id.txtStoreKindID)).getText().toString();
                temp =(String.valueOf(temp));
                updatedMealTotalDetailData.setStoreKindID(temp);
                temps=((EditText)findViewById(R.id.txtMealOutGroup)).getText().toString();
                templ = Long.valueOf(temps);
                updatedMealTotalDetailData.setMealOutGroup(templ);
                temp=((EditText)findViewById(R.id.txtCreateStationID)).getText().toString();
                temp =(String.valueOf(temp));
                updatedMealTotalDetailData.setCreateStationID(temp);
                temp=((EditText)findViewById(R.id.txtCreateDateTime)).getText().toString();
                temp =(String.valueOf(temp));
                updatedMealTotalDetailData.setCreateDateTime(temp);
                temp=((EditText)findViewById(R.id.txtMealBatchNo)).getText().toString();
                temp =(String.valueOf(temp));
                updatedMealTotalDetailData.setMealBatchNo(temp);
                temp=((EditText)findViewById(R.id.txtTakeKindName)).getText().toString();
                temp =(String.valueOf(temp));
                updatedMealTotalDetailData.setTakeKindName(temp);
                temp=((EditText)findViewById(R.id.txtPlusOrMinus)).getText().toString();
                temp =(String.valueOf(temp));
                updatedMealTotalDetailData.setPlusOrMinus(temp);
                temp=((EditText)findViewById(R.id.txtSaleKindName)).getText().toString();
                temp =(String.valueOf(temp));
                updatedMealTotalDetailData.setSaleKindName(temp);
                temp=((EditText)findViewById(R.id.txtMealFeeFlag)).getText().toString();
                // Boolean.valueOf never throws. Only "true", in any letter case, gives true, so
                // "yes" or "1" is saved as false.
                tempb= Boolean.valueOf(temp);
                updatedMealTotalDetailData.setMealFeeFlag(tempb);
                temp=((EditText)findViewById(R.id.txtMealSaleKindShortName)).getText().toString();
                temp =(String.valueOf(temp));
                updatedMealTotalDetailData.setMealSaleKindShortName(temp);
                temps=((EditText)findViewById(R.id.txtSalePrice)).getText().toString();
                tempf= Float.valueOf(temps);
                updatedMealTotalDetailData.setSalePrice(tempf);
                temp=((EditText)findViewById(R.id.txtIsSingleMeal)).getText().toString();
                tempb= Boolean.valueOf(temp);
                updatedMealTotalDetailData.setIsSingleMeal(tempb);
                temp=((EditText)findViewById(R.id.txtLastOperator)).getText().toString();
                temp =(String.valueOf(temp));
                updatedMealTotalDetailData.setLastOperator(temp);
                temp=((EditText)findViewById(R.id.txtCreateOperator)).getText().toString();
                temp =(String.valueOf(temp));
                updatedMealTotalDetailData.setCreateOperator(temp);
                } catch (NumberFormatException e) {
                    // Shows a short notice and returns before any result is set, leaving the
                    // editor open so the user can correct the field.
                    Toast.makeText(MealTotalDetailEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The result intent carries the rebuilt record and the position under the same
                // keys the editor was started with.
                Intent data = new Intent();

                data.putExtra("MealTotalDetailActivityData", updatedMealTotalDetailData);
                data.putExtra("Position", position);
                // The result is set before finish so that it is delivered when the activity
                // closes.
                MealTotalDetailEditorActivity.this.setResult(Activity.RESULT_OK, data);
                MealTotalDetailEditorActivity.this.finish();
            }
        });

        Button btnCancel = (Button)findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel sends no data, so the caller keeps its record unchanged.
                MealTotalDetailEditorActivity.this.setResult(Activity.RESULT_CANCELED);
                MealTotalDetailEditorActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true keeps the options menu enabled even though no items are added to it.
        return true;
    }

}
