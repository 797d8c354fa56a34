/*
 * View model for the restaurant list. It connects the repository to a listener that turns
 * repository events into overlay and list changes, and to a retry handler. The constructor gives
 * the host a RestaurantsListBinder so the host can push loaded restaurants back. The static
 * helpers switch the progress overlay between its loading, empty and hidden types, and onDestroy
 * detaches the listener.
 */
package com.application.zomato.activities.recentRestaurants;

import com.application.zomato.user.beenThere.adapter.BeenThereAdapter;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayViewModel;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;

public final class RecentRestaurantsViewModel extends RecyclerOverlayViewModel {
    public RecentRestaurantsViewCallback callback;
    public RecentRestaurantsRepository repository;

    public RecentRestaurantsViewModel(RecentRestaurantsRepository repository, RecentRestaurantsViewCallback callback) {
        this.callback = callback;

        // A retry tap on the no-content view re-registers a binder with the host, which is the
        // same step the constructor takes below.
        progressOverlay.setNcvRefreshClickListener(new RetryClickListener(this));

        this.repository = repository;
        // The listener must be set before the host gets the binder, because the binder drops
        // results while repository.listener is null.
        repository.listener = new RecentRestaurantsViewUpdater(this);

        if (repository.host != null)
            repository.host.setDataListener(new RestaurantsListBinder(repository));
    }

    public static void setLoadingOverlay(RecentRestaurantsViewModel viewModel, boolean shimmerEnabled) {
        if (shimmerEnabled)
            viewModel.progressOverlay.setOverlayType(2);
        else
            viewModel.progressOverlay.setOverlayType(0);

        viewModel.setProgressOverlay(viewModel.progressOverlay);
    }

    public static void setEmptyState(RecentRestaurantsViewModel viewModel, boolean show) {
        if (show) {
            // Without a callback the screen counts as offline, so ncv type 0 is chosen.
            boolean isNetworkConnected = viewModel.callback != null && NetworkUtils.isNetworkConnected(viewModel.callback.getActivity());

            if (isNetworkConnected)
                viewModel.progressOverlay.setNcvType(1);
            else
                viewModel.progressOverlay.setNcvType(0);

            viewModel.progressOverlay.setOverlayType(1);
        } else {
            viewModel.progressOverlay.setOverlayType(0);
        }

        viewModel.setProgressOverlay(viewModel.progressOverlay);
    }

    @Override
    public final MvvmRecyclerAdapter createAdapter2() {
        return new BeenThereAdapter(new RestaurantTapListener(this));
    }

    @Override
    public final void onDestroy() {
        // With the listener cleared, results the host delivers later update the stored list but no
        // longer touch this destroyed view model.
        repository.listener = null;
        repository.mInitialized = true;
        repository = null;

        super.onDestroy();
    }

    public interface RecentRestaurantsViewCallback {
        // Activity that created this callback
        RecentRestaurantsBaseActivity getActivity();
    }
}
