/*
 * Listener given to each reason row's item view model, holding the seated flow view model those
 * rows were built for.
 */
package com.zomato.android.book.nitro.seatedflow;

import com.zomato.ui.android.nitro.itemzlistitem.ReasonItemViewModel;

public final class ReasonSelectionListener implements ReasonItemViewModel.ReasonItemListener {

    public final SeatedFlowViewModel viewModel;

    public ReasonSelectionListener(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
