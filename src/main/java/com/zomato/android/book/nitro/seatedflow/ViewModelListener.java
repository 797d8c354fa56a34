/*
 * Wraps a SeatedFlowViewModel so the repository, by casting its listener, can update that view
 * model's flags and view.
 */
package com.zomato.android.book.nitro.seatedflow;

public final class ViewModelListener implements SeatedFlowRepository.RepositoryListener {

    public final SeatedFlowViewModel viewModel;

    public ViewModelListener(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
