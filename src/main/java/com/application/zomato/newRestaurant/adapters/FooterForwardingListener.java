/*
 * Passes a footer action string on to an optional delegate, but only when that delegate exists and
 * also implements the footer action listener; otherwise the action is dropped with no error.
 */
package com.application.zomato.newRestaurant.adapters;

import com.zomato.ui.android.footer.viewmodel.FooterViewModel;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;

public final class FooterForwardingListener implements FooterViewModel.ActionListener {
    /**
     * May be null, or may be a type that does not handle footer actions.
     */
    public final DeprecatedInteractions delegate;

    public FooterForwardingListener(DeprecatedInteractions deprecatedInteractions) {
        this.delegate = deprecatedInteractions;
    }

    @Override
    public final void onFooterAction(String action) {
        DeprecatedInteractions deprecatedInteractions = this.delegate;
        if (deprecatedInteractions != null && (deprecatedInteractions instanceof FooterViewModel.ActionListener)) {
            ((FooterViewModel.ActionListener) deprecatedInteractions).onFooterAction(action);
        }
    }
}
