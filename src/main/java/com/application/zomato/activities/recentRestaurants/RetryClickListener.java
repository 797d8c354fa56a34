/*
 * Handles retry taps on the overlay by giving the host a fresh binder over the same repository,
 * the same step the view model's constructor takes. Nothing happens when the repository has no
 * host.
 */
package com.application.zomato.activities.recentRestaurants;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener;

public final class RetryClickListener implements RefreshClickListener {
    public final RecentRestaurantsViewModel viewModel;

    public RetryClickListener(RecentRestaurantsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View v) {
        RecentRestaurantsRepository repository = viewModel.repository;

        if (repository.host != null)
            repository.host.setDataListener(new RestaurantsListBinder(repository));
    }
}
