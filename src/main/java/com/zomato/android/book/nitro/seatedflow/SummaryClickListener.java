/*
 * Opens the booking summary screen for the current order, putting the order id and a booking
 * source into the intent extras. It does nothing when the view model has no navigator, since the
 * navigator supplies the context that starts the activity.
 */
package com.zomato.android.book.nitro.seatedflow;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;

public final class SummaryClickListener implements View.OnClickListener {

    public final SeatedFlowViewModel viewModel;

    public SummaryClickListener(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View v) {
        if (viewModel.navigator != null) {
            // A missing orderId or restaurant becomes an empty extra; for example, orderId 42 at a
            // restaurant with medio support sends "42" and "MEDIO", while no restaurant sends an
            // empty source.
            String orderId = viewModel.repository.orderId != null ? String.valueOf(viewModel.repository.orderId) : "";
            String bookingSource = viewModel.repository.restaurant != null ? viewModel.repository.restaurant.isMedioSupport() ? "MEDIO" : "MEZZO" : "";
            Context context = viewModel.navigator.getActivity();

            Intent intent = new Intent(context, NitroBookingSummaryActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("booking_source", bookingSource);
            context.startActivity(intent);
        }
    }
}
