/*
 * Runnable that captures a position and a flag at construction and, when run, hands them to the
 * bookmark manager under the "restaurant" kind.
 */
package com.application.zomato.newRestaurant.domain.presenters;

import com.library.zomato.ordering.api.AddressAndBookmarkManager;

public final class RestaurantTrackTask implements Runnable {
    public final int position;
    public final boolean showing;

    /**
     * Argument order is the flag first, then the position.
     */
    public RestaurantTrackTask(boolean showing, int position) {
        this.showing = showing;
        this.position = position;
    }

    @Override
    public final void run() {
        boolean showing = this.showing;
        AddressAndBookmarkManager.setBookmark("restaurant", "", this.position, showing);
    }
}
