/*
 * Relays footer actions from a footer view model to the listener the adapter holds at the moment
 * of the action, reading that field afresh on each call.
 */
package com.application.zomato.collections;

import com.zomato.ui.android.footer.viewmodel.FooterViewModel;

public final class AdapterFooterForwarder implements FooterViewModel.ActionListener {

    public final CollectionsAdapter adapter;

    public AdapterFooterForwarder(final CollectionsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFooterAction(final String actionCode) {
        // A null listener drops the action; any non-null listener is cast to
        // RepositoryFooterForwarder, so another FooterListener implementation would throw
        // ClassCastException.
        final CollectionsAdapter.FooterListener listener = this.adapter.listener;
        if (listener != null) {
            ((RepositoryFooterForwarder) listener).onFooterAction(actionCode);
        }
    }
}
