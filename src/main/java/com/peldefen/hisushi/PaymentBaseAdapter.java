/*
 * Shows a list of Payment objects in a list or a spinner, one row per item. update swaps in a new
 * list and tells attached views to redraw; getCount, getItem and getView then read that list by
 * position. getView inflates the row layout only when no recycled view is offered and keeps the
 * row's fourteen text fields in a ViewHolder stored as the view's tag, so later calls only rebind
 * text. When the parent is a Spinner, getView hands the work to getDropDownView instead.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class PaymentBaseAdapter extends BaseAdapter implements SpinnerAdapter {
    private final Context context;
    /**
     * Starts as an empty immutable list, so getCount returns 0 and no row is requested before the
     * first update.
     */
    private List<Payment> list = Collections.emptyList();

    public PaymentBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy. The main-thread check runs before the
     * field changes, and notifyDataSetChanged afterwards makes attached views read getCount and
     * getView again.
     */
    public void update(List<Payment> list) {
        ThreadPreconditions.checkOnMainThread();
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Payment getItem(int position) {
        // A position outside 0 to getCount()-1 throws IndexOutOfBoundsException, as List.get does.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable: after update the same id can
        // refer to a different Payment.
        return position;
    }

    /**
     * Caches the fourteen TextViews found in one inflated row, so a recycled row skips the
     * findViewById lookups; one holder is attached to each row view as its tag.
     */
    private static class ViewHolder {
        public final TextView _idView;
        public final TextView IDView;
        public final TextView BillNoView;
        public final TextView InvoiceNoView;
        public final TextView GroupNoView;
        public final TextView AmountView;
        public final TextView PaymentTypeIDView;
        public final TextView MemoView;
        public final TextView BusinessIDView;
        public final TextView CreditCardNoView;
        public final TextView ReservationAView;
        public final TextView ReservationBView;
        public final TextView Reservation1View;
        public final TextView Reservation2View;

        public ViewHolder(TextView _idView, TextView IDView, TextView BillNoView, TextView InvoiceNoView, TextView GroupNoView, TextView AmountView, TextView PaymentTypeIDView, TextView MemoView, TextView BusinessIDView, TextView CreditCardNoView, TextView ReservationAView, TextView ReservationBView, TextView Reservation1View, TextView Reservation2View) {
            this._idView = _idView;
            this.IDView = IDView;
            this.BillNoView = BillNoView;
            this.InvoiceNoView = InvoiceNoView;
            this.GroupNoView = GroupNoView;
            this.AmountView = AmountView;
            this.PaymentTypeIDView = PaymentTypeIDView;
            this.MemoView = MemoView;
            this.BusinessIDView = BusinessIDView;
            this.CreditCardNoView = CreditCardNoView;
            this.ReservationAView = ReservationAView;
            this.ReservationBView = ReservationBView;
            this.Reservation1View = Reservation1View;
            this.Reservation2View = Reservation2View;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A Spinner also calls getView for its closed selection, so that case uses the drop-down
        // view rather than the payment row layout.
        if(parent instanceof Spinner)
            return getDropDownView(position, view, parent);

        TextView _idView;
        TextView IDView;
        TextView BillNoView;
        TextView InvoiceNoView;
        TextView GroupNoView;
        TextView AmountView;
        TextView PaymentTypeIDView;
        TextView MemoView;
        TextView BusinessIDView;
        TextView CreditCardNoView;
        TextView ReservationAView;
        TextView ReservationBView;
        TextView Reservation1View;
        TextView Reservation2View;

        // A null view means nothing can be reused. The row is inflated with attachToRoot false, so
        // it takes the parent's layout params without being added to the parent here.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_payment, parent, false);

            _idView = (TextView) view.findViewById(R.id.txt_id);
            IDView = (TextView) view.findViewById(R.id.txtID);
            BillNoView = (TextView) view.findViewById(R.id.txtBillNo);
            InvoiceNoView = (TextView) view.findViewById(R.id.txtInvoiceNo);
            GroupNoView = (TextView) view.findViewById(R.id.txtGroupNo);
            AmountView = (TextView) view.findViewById(R.id.txtAmount);
            PaymentTypeIDView = (TextView) view.findViewById(R.id.txtPaymentTypeID);
            MemoView = (TextView) view.findViewById(R.id.txtMemo);
            BusinessIDView = (TextView) view.findViewById(R.id.txtBusinessID);
            CreditCardNoView = (TextView) view.findViewById(R.id.txtCreditCardNo);
            ReservationAView = (TextView) view.findViewById(R.id.txtReservationA);
            ReservationBView = (TextView) view.findViewById(R.id.txtReservationB);
            Reservation1View = (TextView) view.findViewById(R.id.txtReservation1);
            Reservation2View = (TextView) view.findViewById(R.id.txtReservation2);

            view.setTag(new ViewHolder(_idView, IDView, BillNoView, InvoiceNoView, GroupNoView, AmountView, PaymentTypeIDView, MemoView, BusinessIDView, CreditCardNoView, ReservationAView, ReservationBView, Reservation1View, Reservation2View));
        } else {
            // Any non-null view passed back here is expected to be one this method created, so its
            // tag is a ViewHolder; a view from anywhere else would fail this cast.
            ViewHolder holder = (ViewHolder) view.getTag();
			_idView = holder._idView;
			IDView = holder.IDView;
			BillNoView = holder.BillNoView;
			InvoiceNoView = holder.InvoiceNoView;
			GroupNoView = holder.GroupNoView;
			AmountView = holder.AmountView;
			PaymentTypeIDView = holder.PaymentTypeIDView;
			MemoView = holder.MemoView;
			BusinessIDView = holder.BusinessIDView;
			CreditCardNoView = holder.CreditCardNoView;
			ReservationAView = holder.ReservationAView;
			ReservationBView = holder.ReservationBView;
			Reservation1View = holder.Reservation1View;
			Reservation2View = holder.Reservation2View;
        }

        // Binding runs on both paths, so a recycled row has all fourteen fields overwritten and
        // keeps no text from its previous item.
        Payment item = getItem(position);
        _idView.setText(String.valueOf(item.getid()));
        IDView.setText(String.valueOf(item.getID()));
        BillNoView.setText(String.valueOf(item.getBillNo()));
        InvoiceNoView.setText(String.valueOf(item.getInvoiceNo()));
        GroupNoView.setText(String.valueOf(item.getGroupNo()));
        AmountView.setText(String.valueOf(item.getAmount()));
        PaymentTypeIDView.setText(String.valueOf(item.getPaymentTypeID()));
        MemoView.setText(String.valueOf(item.getMemo()));
        BusinessIDView.setText(String.valueOf(item.getBusinessID()));
        CreditCardNoView.setText(String.valueOf(item.getCreditCardNo()));
        ReservationAView.setText(String.valueOf(item.getReservationA()));
        ReservationBView.setText(String.valueOf(item.getReservationB()));
        Reservation1View.setText(String.valueOf(item.getReservation1()));
        Reservation2View.setText(String.valueOf(item.getReservation2()));

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
        return view;
    }
}
