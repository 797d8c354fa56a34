/*
 * Forwards each click to the clickListener the view model holds at that moment, so that field must
 * be set before any tap.
 */
package com.zomato.ui.android.nitro.snippets.restaurant.data;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {

    public final RestaurantSnippetViewModel viewModel;

    public DelegatingClickListener(RestaurantSnippetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View it) {
        viewModel.clickListener.onClick(it);
    }
}
