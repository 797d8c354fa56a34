/*
 * Passes footer actions on to the callbacks of a CollectionsActivity, reading them on each call
 * and skipping null. Together with AdapterFooterForwarder it links a footer view model to the
 * activity.
 */
package com.application.zomato.collections;

import com.zomato.ui.android.footer.viewmodel.FooterViewModel;

public final class RepositoryFooterForwarder implements CollectionsAdapter.FooterListener {

    public final CollectionsActivity repository;

    public RepositoryFooterForwarder(final CollectionsActivity repository) {
        this.repository = repository;
    }

    @Override
    public void onFooterAction(final String actionCode) {
        final FooterViewModel.ActionListener listener = this.repository.callbacks;
        if (listener != null) {
            listener.onFooterAction(actionCode);
        }
    }
}
