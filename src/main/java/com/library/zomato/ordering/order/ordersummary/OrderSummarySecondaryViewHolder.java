/*
 * A plain RecyclerView holder that only wraps the given item view, with no fields or binding logic
 * of its own.
 */
package com.library.zomato.ordering.order.ordersummary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderSummarySecondaryViewHolder extends RecyclerView.ViewHolder {
    public OrderSummarySecondaryViewHolder(View itemView) {
        super(itemView);
    }
}
