package com.application.zomato.user.profile.viewModel;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.interfaces.ReviewListener2;

/**
 * Listener types of feed item view models.
 */
public interface FeedItemViewModel {

    /**
     * Taps on a feed item: its header snippet (user, restaurant, follow) and its review, as
     * {@link BaseReviewViewModel.ReviewItemListener} receives them.
     */
    interface ItemClickListener extends FeedHeaderSnippet.SnippetClickListener, ReviewListener2 {
    }
}
