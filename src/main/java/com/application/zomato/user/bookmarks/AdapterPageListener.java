/*
 * Reacts to repository page events by changing the shared view model's adapter and loading flag. A
 * reset or a loaded page removes the loading row. onLoadFailed, which the repository also fires
 * for LOAD_START, adds the row back. The view model's constructor adds each instance to the
 * repository's listener list.
 */
package com.application.zomato.user.bookmarks;

import com.application.zomato.newRestaurant.models.RestaurantItemRVData;
import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter;

import java.util.ArrayList;

public final class AdapterPageListener implements BookmarksRepository.PageListener {

    public final BookmarksViewModel viewModel;

    public AdapterPageListener(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onReset() {
        if (viewModel.adapter != null) viewModel.adapter.removeLoading();
        viewModel.setLoading(false);
    }

    @Override
    public void onPageLoaded() {
        if(viewModel.adapter != null) {
            viewModel.adapter.removeLoading();
            BookmarksRepository repository = viewModel.repository;
            // Only the entries from offset onward are wrapped. For example, offset 10 with 15
            // items turns entries 10 to 14 into five rows, appended after the rows already shown.
            final ArrayList<CustomUserBeenThereData> list = new ArrayList<>(repository.wishlistItems.size() - repository.offset);
            for (int i = repository.offset, length = repository.wishlistItems.size(); i < length; i++) {
                list.add(new RestaurantItemRVData(repository.wishlistItems.get(i)));
            }
            if (!ListUtils.isNullOrEmpty(list)) viewModel.adapter.appendAll(list);
            viewModel.setLoading(false);
        }
    }

    @Override
    public void onLoadFailed() {
        if(viewModel.adapter != null) viewModel.adapter.addLoading();
        viewModel.setLoading(true);
    }
}
