/*
 * Handles taps on a card's right icon. CarouselBindAction attaches this listener only when the
 * restaurant has right icon data, which is why getRightIconData() is read here without a null
 * check. When the adapter's helperInteraction is set and the icon data has a click action, it
 * records a UI event with BookmarkUiTracker and then passes the click action to the bookmarks
 * delegate. Otherwise the tap does nothing.
 */
package com.application.zomato.user.beenThere.adapter;

import android.view.View;

import com.application.zomato.bookmarks.BookmarkUiTracker;
import com.application.zomato.user.beenThere.adapter.BeenThereAdapter.CarouselViewHolder;
import com.application.zomato.user.beenThere.adapter.BeenThereAdapter.HelperInteraction;
import com.application.zomato.user.bookmarks.BookmarksActionDelegate;
import com.application.zomato.user.bookmarks.BookmarksViewModel;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.CircularIconData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

public final class RightIconClickListener implements View.OnClickListener {
    public final CarouselViewHolder holder;
    public final RestaurantCompact restaurant;

    public RightIconClickListener(CarouselViewHolder carouselViewHolder, RestaurantCompact restaurantCompact) {
        this.holder = carouselViewHolder;
        this.restaurant = restaurantCompact;
    }

    @Override
    public final void onClick(View view) {
        // The double negation reads as: helperInteraction is non-null and a click action exists.
        if (!(!(this.holder.beenThereAdapter.helperInteraction != null) || this.restaurant.getRightIconData().getClickAction() == null)) {
            BookmarkUiTracker.Companion companion = BookmarkUiTracker.Companion;
            CircularIconData rightIconData = this.restaurant.getRightIconData();
            companion.trackUiEvent(rightIconData);
        }
        // helperInteraction is read again from the adapter rather than kept from the first check.
        HelperInteraction helperInteraction = this.holder.beenThereAdapter.helperInteraction;
        if (helperInteraction == null || this.restaurant.getRightIconData().getClickAction() == null) {
            return;
        }
        // The action is handled under the same conditions as tracking. helperInteraction must be a
        // BookmarksViewModel whose navigator is a BookmarksActionDelegate, otherwise these casts
        // throw.
        BookmarksViewModel bookmarksViewModel = (BookmarksViewModel) helperInteraction;
        BookmarksActionDelegate bookmarksActionDelegate = (BookmarksActionDelegate) bookmarksViewModel.navigator;
        ActionItemData clickAction = this.restaurant.getRightIconData().getClickAction();
        bookmarksActionDelegate.handleAction(clickAction);
    }
}
