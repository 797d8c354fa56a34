/*
 * Retries the map screen's load on tap through retryLoad, the same call the info window click
 * makes while the user location is unknown.
 */
package com.application.zomato.restaurant.map;

import android.view.View;

public final class MapRetryClickListener implements View.OnClickListener {
    public final MapFragment fragment;

    public MapRetryClickListener(MapFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {
        fragment.retryLoad();

    }
}
