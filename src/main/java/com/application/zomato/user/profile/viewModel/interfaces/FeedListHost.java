package com.application.zomato.user.profile.viewModel.interfaces;

import androidx.databinding.Observable;

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

/**
 * Extends Observable so data binding can observe it. Each state getter returns one of the row's
 * click listeners, whatever its name says.
 */
public interface FeedListHost extends Observable {
    ViewClickListener getLoadingState();

    boolean isLikedByUser();

    int getLikesCount();

    ViewClickListener getErrorState();

    ViewClickListener getEmptyState();

    String getImpression();

    int getCommentsCount();

    ViewClickListener getContentState();
}
