/*
 * Lets the user edit one Payment in a form and hands the result back to the activity that started
 * it. onCreate fills the fields from a Payment passed as an intent extra, if there is one, and
 * remembers the position that was passed. OK builds a new Payment from every field, parsing the
 * numeric ones, and returns it with the same position under RESULT_OK. Cancel returns
 * RESULT_CANCELED with no data. The extra keys PaymentActivityData and Position must match those
 * the caller uses.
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

public class PaymentEditorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_editor);

        Intent intent = getIntent();
        Payment data = intent.getParcelableExtra("PaymentActivityData");
        // Without this extra, the form keeps the layout's initial text.
        if (data != null) {
            ((EditText) findViewById(R.id.txt_id)).setText(String.valueOf(data.getid()));
            ((EditText) findViewById(R.id.txtID)).setText(data.getID());
            ((EditText) findViewById(R.id.txtBillNo)).setText(data.getBillNo());
            ((EditText) findViewById(R.id.txtInvoiceNo)).setText(data.getInvoiceNo());
            ((EditText) findViewById(R.id.txtGroupNo)).setText(String.valueOf(data.getGroupNo()));
            ((EditText) findViewById(R.id.txtAmount)).setText(String.valueOf(data.getAmount()));
            ((EditText) findViewById(R.id.txtPaymentTypeID)).setText(data.getPaymentTypeID());
            ((EditText) findViewById(R.id.txtMemo)).setText(data.getMemo());
            ((EditText) findViewById(R.id.txtBusinessID)).setText(data.getBusinessID());
            ((EditText) findViewById(R.id.txtCreditCardNo)).setText(data.getCreditCardNo());
            ((EditText) findViewById(R.id.txtReservationA)).setText(data.getReservationA());
            ((EditText) findViewById(R.id.txtReservationB)).setText(data.getReservationB());
            ((EditText) findViewById(R.id.txtReservation1)).setText(String.valueOf(data.getReservation1()));
            ((EditText) findViewById(R.id.txtReservation2)).setText(String.valueOf(data.getReservation2()));
        }
        // Defaults to -1 when the caller sent no Position. It goes back unchanged in the result,
        // so whatever the caller sent, or -1, returns with the edited Payment.
        final int position = intent.getIntExtra("Position", -1);

        Button btnOK = (Button) findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A fresh Payment is filled from the form, so the result carries only what the
                // fields hold, not values from the incoming extra.
                Payment payment = new Payment();

                String sid = ((EditText) findViewById(R.id.txt_id)).getText().toString();
                // All parsing sits in one try block. The first field that fails to parse stops the
                // rest, shows a short message and returns without setting a result, so the form
                // stays open for correction.
                try {
                // Long.valueOf rejects empty text, spaces and decimal points, so the field must
                // hold a whole number: "42" passes, but "" or "4.2" throws NumberFormatException.
                Long id = Long.valueOf(sid);
                payment.setid(id);
                String sID = ((EditText) findViewById(R.id.txtID)).getText().toString();
                String ID = String.valueOf(sID);
                payment.setID(ID);
                String sBillNo = ((EditText) findViewById(R.id.txtBillNo)).getText().toString();
                String BillNo = String.valueOf(sBillNo);
                payment.setBillNo(BillNo);
                String sInvoiceNo = ((EditText) findViewById(R.id.txtInvoiceNo)).getText().toString();
                String InvoiceNo = String.valueOf(sInvoiceNo);
                payment.setInvoiceNo(InvoiceNo);
                String sGroupNo = ((EditText) findViewById(R.id.txtGroupNo)).getText().toString();
                Long GroupNo = Long.valueOf(sGroupNo);
                payment.setGroupNo(GroupNo);
                String sAmount = ((EditText) findViewById(R.id.txtAmount)).getText().toString();
                // Float.valueOf accepts decimal and exponent forms and trims surrounding
                // whitespace, so " 12.50" parses as 12.5.
                Float Amount = Float.valueOf(sAmount);
                payment.setAmount(Amount);
                String sPaymentTypeID = ((EditText) findViewById(R.id.txtPaymentTypeID)).getText().toString();
                String PaymentTypeID = String.valueOf(sPaymentTypeID);
                payment.setPaymentTypeID(PaymentTypeID);
                String sMemo = ((EditText) findViewById(R.id.txtMemo)).getText().toString();
                String Memo = String.valueOf(sMemo);
                payment.setMemo(Memo);
                String sBusinessID = ((EditText) findViewById(R.id.txtBusinessID)).getText().toString();
                String BusinessID = String.valueOf(sBusinessID);
                payment.setBusinessID(BusinessID);
                String sCreditCardNo = ((EditText) findViewById(R.id.txtCreditCardNo)).getText().toString();
                String CreditCardNo = String.valueOf(sCreditCardNo);
                payment.setCreditCardNo(CreditCardNo);
                String sReservationA = ((EditText) findViewById(R.id.txtReservationA)).getText().toString();
                String ReservationA = String.valueOf(sReservationA);
                payment.setReservationA(ReservationA);
                String sReservationB = ((EditText) findViewById(R.id.txtReservationB)).getText().toString();
                String ReservationB = String.valueOf(sReservationB);
                payment.setReservationB(ReservationB);
                String sReservation1 = ((EditText) findViewById(R.id.txtReservation1)).getText().toString();
                Long Reservation1 = Long.valueOf(sReservation1);
                payment.setReservation1(Reservation1);
                String sReservation2 = ((EditText) findViewById(R.id.txtReservation2)).getText().toString();
                Long Reservation2 = Long.valueOf(sReservation2);
                payment.setReservation2(Reservation2);
                } catch (NumberFormatException e) {
                    Toast.makeText(PaymentEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
                    return;
                }

                // A new result intent carries the edited Payment back under the same key it
                // arrived with, together with the remembered position.
                Intent intent = new Intent();
                intent.putExtra("PaymentActivityData", payment);
                intent.putExtra("Position", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No data is attached, so the caller receives RESULT_CANCELED with a null intent.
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
