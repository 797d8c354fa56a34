/*
 * Click handler for a snippet's wishlist icon. The new state lives only in the view model, and the
 * header listener is told after the spring animation is requested.
 */
package com.zomato.ui.android.nitro.snippets.restaurant.data;

import android.view.View;

import com.zomato.ui.android.animations.GlowAnimations;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public final class WishlistClickListener implements View.OnClickListener {

    public final RestaurantSnippetViewModel viewModel;

    public WishlistClickListener(RestaurantSnippetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // Toggles the wishlist icon and forwards the new state to the feed header's listener.
    @Override
    public final void onClick(View v) {
        RestaurantSnippetViewModel viewModel = this.viewModel;


        boolean invertedState = !viewModel.iconSelected;

        viewModel.iconSelected = invertedState;
        viewModel.notifyPropertyChanged(499);
        GlowAnimations.getInstance().playScaleSpring(v, 100L, 0.7f, 0.2f, 0.1f);

        RestaurantSnippetViewModel.ToggleCallback callback = viewModel.callback;
        // callback must be a WishlistToggleCallback: any other ToggleCallback throws
        // ClassCastException, and null throws once handlers is read, after the icon has already
        // flipped.
        FeedHeaderSnippet.SnippetClickHandlers headerViewModel =
                ((FeedHeaderSnippet.SnippetClickHandlers.WishlistToggleCallback) callback).handlers;
        FeedHeaderSnippet.SnippetClickListener interaction = headerViewModel.listener;
        // Without a header listener the flip stays local; with one, missing header data sends a
        // null restaurant along with the new state.
        if (interaction != null) {
            FeedHeaderSnippet.SnippetData headerData = headerViewModel.data;
            interaction.onRestaurantFollowChanged(headerData == null ? null : headerData.restaurant, invertedState);
        }
    }
}
