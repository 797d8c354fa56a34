/*
 * Submits the booking rating when the submit view is clicked, choosing what to send by the view
 * model's header mode, or shows a network error toast when offline.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.text.TextUtils;
import android.view.View;

import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.zdatakit.utils.AppIntentUtils;

public final class RateSubmitClickListener implements View.OnClickListener {
    public final RateBookingViewModel viewModel;
    public RateSubmitClickListener(RateBookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if(viewModel.listener!=null){
            if(NetworkUtils.isNetworkConnected((RateBookingActivity)viewModel.listener)){
                // header modes as set by SelectMedioClickListener (2) and SelectMezzoClickListener (1)
                if (viewModel.headerMode == 2) {
                    String text = "";
                    if(!TextUtils.isEmpty(viewModel.feedbackReasonsItem.enteredText))
                        text = viewModel.feedbackReasonsItem.enteredText;
                    // Mode 2 sends a star count of 0 and true as the last argument, with the
                    // feedback reasons item's text or an empty string.
                    viewModel.repository.submitRating(0, text, true);
                } else if (viewModel.headerMode == 1) {
                    String text = "";
                    if(viewModel.visitedRating.checkboxItem!=null && !TextUtils.isEmpty(viewModel.visitedRating.checkboxItem.enteredText))
                        text = viewModel.visitedRating.checkboxItem.enteredText;
                    // Mode 1 sends the visited star count and false, taking text only when a
                    // checkbox item exists. Any other mode submits nothing.
                    viewModel.repository.submitRating(viewModel.visitedRating.starCount, text, false);
                }
            }
            else
                AppIntentUtils.showNetworkErrorToast((RateBookingActivity)viewModel.listener);
        }
    }
}
