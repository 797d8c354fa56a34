/*
 * Groups an order-details card of one header and six key/value rows, each row wrapped in a
 * KeyValueViewHolder built over a child of the same root view, so callers fill each row through
 * its bind method. The scheduling row is kept both as a raw View and as a holder, so callers can
 * toggle the whole row's visibility as well as fill its texts.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.header.mvvm.viewholder.HeaderViewHolder;

public final class OrderDetailsViewHolder extends RecyclerView.ViewHolder {
    public KeyValueViewHolder dateView;
    public View rootView;
    public KeyValueViewHolder deliveryAddressView;
    public HeaderViewHolder orderDetailsHeader;
    public KeyValueViewHolder orderNumberView;
    public KeyValueViewHolder paymentView;
    public KeyValueViewHolder phoneNumberView;
    public View schedulingRow;
    public KeyValueViewHolder schedulingKeyValue;

    public OrderDetailsViewHolder(View view) {
        super(view);
        this.rootView = view;
        this.schedulingRow = view.findViewById(R.id.key_value_view_scheduling);
        this.orderDetailsHeader = new HeaderViewHolder(view.findViewById(R.id.order_details_header));
        this.orderNumberView = new KeyValueViewHolder(view.findViewById(R.id.key_value_view_order_number));
        this.paymentView = new KeyValueViewHolder(view.findViewById(R.id.key_value_view_payment));
        this.dateView = new KeyValueViewHolder(view.findViewById(R.id.key_value_view_date));
        this.phoneNumberView = new KeyValueViewHolder(view.findViewById(R.id.key_value_view_phone_number));
        this.deliveryAddressView = new KeyValueViewHolder(view.findViewById(R.id.key_value_view_delivery_address));
        // Reuses the schedulingRow lookup instead of a second findViewById, so both fields refer
        // to the same view.
        this.schedulingKeyValue = new KeyValueViewHolder(this.schedulingRow);
    }
}
