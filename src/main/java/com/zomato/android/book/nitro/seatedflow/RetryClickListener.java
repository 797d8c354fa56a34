/*
 * Retry action for the error state: it reruns fetchUnratedBookings, which clears the error flag,
 * shows loading and requests the booking again for the current orderId.
 */
package com.zomato.android.book.nitro.seatedflow;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {

    public final SeatedFlowViewModel viewModel;

    public RetryClickListener(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View v) {
        viewModel.repository.fetchUnratedBookings();
    }
}
