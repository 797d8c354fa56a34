/*
 * Turns repository events into screen changes. An error shows the empty state, and a refresh shows
 * the shimmer overlay. onCancel, which the binder calls after a non-empty load, builds a header
 * plus one row per restaurant and hands them to the adapter.
 */
package com.application.zomato.activities.recentRestaurants;

import com.application.zomato.newRestaurant.models.RestaurantItemRVData;
import com.application.zomato.user.beenThere.adapter.BeenThereAdapter;
import com.application.zomato.user.beenThere.model.HeaderItemRVData;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.ui.android.mvvm.repository.DataRepository;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.ArrayList;

public final class RecentRestaurantsViewUpdater implements DataRepository.ActionListener {
    public final RecentRestaurantsViewModel viewModel;

    public RecentRestaurantsViewUpdater(RecentRestaurantsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(String error) {
        RecentRestaurantsViewModel.setLoadingOverlay(viewModel, false);
        RecentRestaurantsViewModel.setEmptyState(viewModel, true);
    }

    @Override
    public void onRefresh() {
        RecentRestaurantsViewModel.setEmptyState(viewModel, false);
        RecentRestaurantsViewModel.setLoadingOverlay(viewModel, true);
    }

    @Override
    public void onCancel() {
        RecentRestaurantsViewModel.setLoadingOverlay(viewModel, false);

        RecentRestaurantsRepository repository = viewModel.repository;
        ArrayList rvDataList = null;

        if (!ListUtils.isNullOrEmpty(repository.restaurants)) {
            // The header goes first, then one row per restaurant. Each row also receives
            // repository.resId. For 5 restaurants the list ends with 6 items.
            rvDataList = new ArrayList<>(repository.restaurants.size() + 2);

            // A missing host still produces a header, just with an empty title.
            rvDataList.add(new HeaderItemRVData(repository.host != null ? repository.host.getHeaderTitle() : ""));

            for (RestaurantCompact restaurant : repository.restaurants)
                rvDataList.add(new RestaurantItemRVData(restaurant, repository.resId));
        }

        // rvDataList stays null when there are no restaurants. That case shows the empty state and
        // leaves the adapter's existing items untouched.
        if (ListUtils.isNullOrEmpty(rvDataList))
            RecentRestaurantsViewModel.setEmptyState(viewModel, true);
        else
            ((BeenThereAdapter) viewModel.createAdapter()).replaceItems(rvDataList);
    }

    /**
     * The repository never sends a dismiss to this listener.
     */
    @Override
    public void onDismiss() {
    }
}
