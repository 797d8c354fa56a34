/*
 * Feed event item for a merchant post: the restaurant and the event go to the parent constructor,
 * with null as the second argument and no header snippet type.
 */
package com.application.zomato.newRestaurant.models.merchantPost;

import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantEventData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZEvent;

public class MerchantPostEvent extends FeedMerchantEventData {
    public MerchantPostEvent(RestaurantCompact restaurantCompact, ZEvent zEvent) {
        super(restaurantCompact, null, FeedHeaderSnippet.Type.NONE, zEvent);
    }
}
