/*
 * Switches to header mode 1 on click and notifies observers; RateSubmitClickListener then submits
 * the visited star count with checkbox text.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.view.View;

public final class SelectMezzoClickListener implements View.OnClickListener {
    public final RateBookingViewModel viewModel;
    public SelectMezzoClickListener(RateBookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        viewModel.headerMode = 1;
        viewModel.notifyPropertyChanged(761);
    }
}
