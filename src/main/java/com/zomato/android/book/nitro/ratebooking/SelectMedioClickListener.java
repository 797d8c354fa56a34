/*
 * Switches the rating screen to header mode 2 on click and notifies observers;
 * RateSubmitClickListener then submits a 0-star rating with free text.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.view.View;

public final class SelectMedioClickListener implements View.OnClickListener {
    public final RateBookingViewModel viewModel;
    public SelectMedioClickListener(RateBookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        viewModel.headerMode = 2;
        viewModel.notifyPropertyChanged(761);
    }
}
