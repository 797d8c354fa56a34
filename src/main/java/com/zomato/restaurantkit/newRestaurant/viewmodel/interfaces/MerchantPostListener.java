/*
 * Callback invoked with the merchant post the user picked.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import com.zomato.zdatakit.restaurantModals.MerchantPost;

public interface MerchantPostListener {
    void onPostSelected(MerchantPost merchantPost);
}
