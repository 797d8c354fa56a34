/*
 * Handles a long press on the order details row. It reads the order number text from the adapter
 * item at the holder's current position, puts it on the system clipboard as plain text with no
 * label, and shows a short confirmation toast. Returning true consumes the long press; when the
 * adapter has no listener nothing is copied and false lets the press pass on.
 */
package com.library.zomato.ordering.order.ordersummary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.application.zomato.R;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryOrderDetailsData;
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderDetailsViewHolder;
import com.zomato.commons.helpers.ResourceHelper;

public final class OrderNumberLongClickListener implements View.OnLongClickListener {
    public final OrderSummaryAdapter activity;
    public final OrderDetailsViewHolder viewHolder;

    public OrderNumberLongClickListener(OrderSummaryAdapter activity, OrderDetailsViewHolder viewHolder) {
        this.activity = activity;
        this.viewHolder = viewHolder;
    }

    // Copies the order number to the clipboard
    @Override
    public final boolean onLongClick(View v) {
        final boolean[] successful = new boolean[1];
        if (activity.listener != null) {
            successful[0] = true;
            // The position is read at press time, so the item that sits at that slot now is used.
            // The cast expects this holder to be bound only to an OrderSummaryOrderDetailsData
            // item whose order number pair is set.
            final String code = ((OrderSummaryOrderDetailsData) activity.items.get(viewHolder.getAdapterPosition())).getOrderNumberKeyValue().getValueText();

            OrderSummaryActivity.OrderSummaryActivityCallback listener
                = (OrderSummaryActivity.OrderSummaryActivityCallback) activity.listener;

            ClipboardManager clipboard = (ClipboardManager) listener
            .orderSummaryActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, code);
            clipboard.setPrimaryClip(clipData);

            // The toast uses the application context, so it is shown even while the activity is
            // being torn down.
            Toast.makeText(
                listener.orderSummaryActivity.getApplicationContext(), ResourceHelper.getString(R.string.order_number_copied), Toast.LENGTH_SHORT).show();

        }
        return successful[0];
    }
}
