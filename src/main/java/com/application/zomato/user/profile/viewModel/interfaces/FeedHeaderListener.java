/*
 * Callbacks for a feed header: a tap identified only by an int type, and an action on a header
 * item's row data.
 */
package com.application.zomato.user.profile.viewModel.interfaces;

import com.zomato.restaurantkit.newRestaurant.models.FeedHeaderItemRvData;

public interface FeedHeaderListener {
    void onHeaderTap(int type);

    void onHeaderItemAction(FeedHeaderItemRvData feedHeaderItemRvData);
}
