/*
 * Callback for feed list events: a tap on a feed row, with its position and data, and a photo
 * being selected or deselected.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import com.application.zomato.user.profile.model.FeedPhotoItemRvData;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;

public interface FeedItemListener {
    void onFeedItemClicked(int position, FeedRecyclerViewData feedRecyclerViewData);

    void onPhotoClicked(FeedPhotoItemRvData feedPhotoItemRvData, boolean selected);
}
