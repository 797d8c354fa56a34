/*
 * Click handler that submits the seated feedback as a good experience: passing false for
 * isSkipClicked makes submitFeedback send "true" and show the seated message toast.
 */
package com.zomato.android.book.nitro.seatedflow;

import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {

    public final SeatedFlowViewModel viewModel;

    public FeedbackClickListener(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        viewModel.repository.submitFeedback(false); // Good experience selected true
    }
}
