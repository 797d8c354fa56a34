/*
 * Click handler that submits the seated feedback as skipped, which sends a not-good experience and
 * finishes the activity without a toast.
 */
package com.zomato.android.book.nitro.seatedflow;

import android.view.View;

public final class SkipClickListener implements View.OnClickListener {

    public final SeatedFlowViewModel viewModel;

    public SkipClickListener(SeatedFlowViewModel seatedFlowViewModel) {
        this.viewModel = seatedFlowViewModel;
    }

    @Override
    public final void onClick(View view) {
        viewModel.repository.submitFeedback(true); // Good experience selected false
    }
}
