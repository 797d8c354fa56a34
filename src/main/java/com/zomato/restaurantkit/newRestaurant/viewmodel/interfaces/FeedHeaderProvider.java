/*
 * Observable contract that supplies a feed header snippet with its click listener and its display
 * data.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public interface FeedHeaderProvider extends Observable {
    FeedHeaderSnippet.SnippetClickListener getHeaderPrimary();

    FeedHeaderSnippet.SnippetData getHeaderSecondary();
}
