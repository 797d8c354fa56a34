package com.application.zomato.user.profile.repository;

import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.ui.android.mvvm.repository.BasePaginatedRepository;

import java.util.ArrayList;

/**
 * View interface the NewsFeedRepository talks to.
 */
public interface NewsFeedView extends BasePaginatedRepository.BaseView {

    /**
     * Tells the view about a list of items that have been picked up by the repository and are now
     * ready to be shown to the user.
     *
     * @param items - List of adapter items that have just been picked up by the repository
     */
    void showItems(ArrayList items);

    /**
     * Tells the view to clear the items that have been displayed so far.
     */
    void onItemsCleared();

    /**
     * Tells the view about a single adapter item that has changed, for example after it was
     * liked or unliked.
     *
     * @param vd - The updated adapter item that needs changes to be reflected in its view
     */
    void updateItem(FeedRecyclerViewData vd);
}
