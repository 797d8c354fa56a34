/*
 * Feed special-menu item for a merchant post: the restaurant and the menu go to the parent
 * constructor, with null as the second argument and no header snippet type.
 */
package com.application.zomato.newRestaurant.models.merchantPost;

import com.zomato.restaurantkit.newRestaurant.models.FeedSpecialMenuData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZSpecialMenu;

public class MerchantPostMenu extends FeedSpecialMenuData {
    public MerchantPostMenu(RestaurantCompact restaurantCompact, ZSpecialMenu zSpecialMenu) {
        super(restaurantCompact, null, FeedHeaderSnippet.Type.NONE, zSpecialMenu);
    }
}
