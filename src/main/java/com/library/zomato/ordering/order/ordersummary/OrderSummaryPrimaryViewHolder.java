/*
 * A plain RecyclerView holder that only wraps the given item view; it keeps no state and does no
 * binding of its own.
 */
package com.library.zomato.ordering.order.ordersummary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderSummaryPrimaryViewHolder extends RecyclerView.ViewHolder {
    public OrderSummaryPrimaryViewHolder(View itemView) {
        super(itemView);
    }
}
