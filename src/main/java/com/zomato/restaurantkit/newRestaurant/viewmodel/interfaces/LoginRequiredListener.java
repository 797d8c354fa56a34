package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

/**
 * Told when a logged-out user taps something that needs a login.
 */
public interface LoginRequiredListener {
    void onLoginRequired();
}
