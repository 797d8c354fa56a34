/*
 * Declares a binding that holds a restaurant snippet view and a user snippet view, stored in final
 * fields by the constructor. It also holds a FeedHeaderSnippet.SnippetClickHandlers variable that
 * the subclass sets through setFeedHeader.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public abstract class FeedHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public FeedHeaderSnippet.SnippetClickHandlers feedHeader;

    public final NitroRestaurantSnippet restaurantSnippet;
    public final NitroUserSnippet userSnippet;

    public FeedHeaderBinding(Object bindingComponent, View root, NitroRestaurantSnippet restaurantSnippet, NitroUserSnippet userSnippet) {
        // One observable local field is reserved for the subclass to register.
        super(bindingComponent, root, 1);
        this.restaurantSnippet = restaurantSnippet;
        this.userSnippet = userSnippet;
    }

    public abstract void setFeedHeader(FeedHeaderSnippet.SnippetClickHandlers feedHeader);
}
