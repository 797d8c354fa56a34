package com.application.zomato.user.profile.viewModel.interfaces;

import androidx.databinding.Observable;

import com.application.zomato.user.profile.viewModel.FeedItemViewModel.ItemCommentListener;
import com.application.zomato.user.profile.viewModel.FeedItemViewModel.ItemOpenListener;
import com.application.zomato.user.profile.viewModel.FeedItemViewModel.ItemShareListener;
import com.application.zomato.user.profile.viewModel.FeedItemViewModel.LikeToggleListener;

/**
 * Extends Observable so data binding can observe it. Each getter returns one of the
 * FeedItemViewModel listener types, whatever its name says.
 */
public interface FeedListHost extends Observable {
    ItemCommentListener getLoadingState();

    boolean isEmptyFeed();

    int getFeedCount();

    ItemOpenListener getErrorState();

    LikeToggleListener getEmptyState();

    String getFeedTitle();

    int getPageIndex();

    ItemShareListener getContentState();
}
