/*
 * Second retry control of the call screen; a tap calls the fragment's openOrderMenu, exactly as
 * RetryClickListener does.
 */
package com.application.zomato.restaurant;

import android.view.View;

public final class SecondaryRetryClickListener implements View.OnClickListener {
    public final RestaurantCallFragment fragment;

    public SecondaryRetryClickListener(RestaurantCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openOrderMenu();
    }
}
