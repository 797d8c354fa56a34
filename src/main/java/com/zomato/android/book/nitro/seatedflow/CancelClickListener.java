/*
 * Click handler for the feedback choice that records a not-good experience. It moves the view
 * model to the reason step when the seated data carries a reason popup that should be shown;
 * otherwise it submits the feedback right away.
 */
package com.zomato.android.book.nitro.seatedflow;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final SeatedFlowViewModel viewModel;

    public CancelClickListener(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        // Each link in the chain is null-checked, so missing seated data or a missing popup falls
        // through to direct submission instead of throwing.
        boolean isReasonPopUpAvailable = viewModel.repository.userSeated != null && viewModel.repository.userSeated.getReasonPopUp() != null && viewModel.repository.userSeated.getReasonPopUp().shouldShowPopup();

        if (isReasonPopUpAvailable) {
            viewModel.step = SeatedFlowViewModel.STEP_SEATED_FEEDBACK_REASON;
            viewModel.notifyPropertyChanged(761);
        } else {
            // Passing true marks the feedback as skipped, so the request sends a not-good
            // experience and the activity finishes without a toast.
            viewModel.repository.submitFeedback(true);
        }
    }
}
