/*
 * Opens the booking summary screen for the booking being rated when the view is clicked. It reads
 * the order id and restaurant from the view model's repository, derives a booking source from the
 * restaurant's Mezzo and Medio flags, and starts NitroBookingSummaryActivity with both as extras.
 * With no listener, no order id or no restaurant, nothing is launched.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.models.UnratedBookingDetails;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

public final class BookingSummaryClickListener implements View.OnClickListener {
    public final RateBookingViewModel viewModel;
    public BookingSummaryClickListener(RateBookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if(viewModel.listener!=null) {
            String orderId = "";
            String bookingSource = "";
            UnratedBookingDetails bookingDetails = viewModel.repository.bookingDetails;
            if (bookingDetails != null && !TextUtils.isEmpty(bookingDetails.getOrderId())) {
                orderId = bookingDetails.getOrderId();
            }
            RestaurantCompact restaurant = viewModel.repository.restaurant;
            // A restaurant with Mezzo support and no Medio support maps to Mezzo. Every other
            // combination, including both flags or neither, maps to Medio. With a null restaurant
            // the source stays empty, so neither launch branch below matches.
            if (restaurant != null) {
                if (restaurant.isMezzoSupport() && !restaurant.isMedioSupport())
                    bookingSource = "Mezzo";
                else
                    bookingSource = "Medio";
            }
            // The listener is cast to RateBookingActivity, so the view model's listener must be
            // that activity for this click to work.
            Context context = (RateBookingActivity) viewModel.listener;
            if (!TextUtils.isEmpty(orderId)) {
                if (bookingSource.equals("Medio")) {
                    Intent intent = new Intent(context, NitroBookingSummaryActivity.class);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("booking_source", "MEDIO");
                    context.startActivity(intent);
                } else if (bookingSource.equals("Mezzo")) {
                    Intent intent = new Intent(context, NitroBookingSummaryActivity.class);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("booking_source", "MEZZO");
                    context.startActivity(intent);
                }
            }
        }
    }
}
