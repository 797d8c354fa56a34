/*
 * Listener type for repositories that report changes to a restaurant's wishlist flag.
 */
package com.application.zomato.newRestaurant.repository;

import com.zomato.ui.android.mvvm.repository.DataRepository;

public interface WishlistView extends DataRepository.ActionListener {
    void onWishlistChanged(boolean isWishlisted);
}
