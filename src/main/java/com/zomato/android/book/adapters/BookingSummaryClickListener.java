/*
 * Opens the booking summary screen for one booking when its card is tapped, using the activity
 * held by the card's adapter. It sets the launcher's static initiator, then starts
 * NitroBookingSummaryActivity for a result, passing the order id and the booking source as extras.
 */
package com.zomato.android.book.adapters;

import android.content.Intent;
import android.view.View;

import com.zomato.android.book.init.CheckAvailabilityLauncher;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;

public final class BookingSummaryClickListener implements View.OnClickListener {
    /**
     * Holder through which the enclosing adapter, and so its activity, is reached.
     */
    public final BookingHistoryAdapter.BookingItemViewHolder viewHolder;
    public final BookingDetails details;

    public BookingSummaryClickListener(BookingHistoryAdapter.BookingItemViewHolder viewHolder, BookingDetails details) {
        this.viewHolder = viewHolder;
        this.details = details;
    }

    @Override
    public final void onClick(View v) {
        BookingHistoryAdapter adapter = this.viewHolder.adapter;
        String orderId = details.getOrderId();
        String bookingSource = details.getBookingSource();

        // Records the screen from which the booking summary is opened
        CheckAvailabilityLauncher.initiator = "BookingHistory";
        Intent intent = new Intent(adapter.activity, NitroBookingSummaryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("booking_source", bookingSource);
        // Request code 100 lets the activity's onActivityResult tell this result apart from
        // others.
        adapter.activity.startActivityForResult(intent, 100);
    }
}
