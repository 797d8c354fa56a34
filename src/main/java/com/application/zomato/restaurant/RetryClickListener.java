/*
 * Reacts to a retry tap on the call screen by calling the fragment's openOrderMenu, the same
 * action SecondaryRetryClickListener performs.
 */
package com.application.zomato.restaurant;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final RestaurantCallFragment fragment;

    public RetryClickListener(RestaurantCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openOrderMenu();
    }
}
