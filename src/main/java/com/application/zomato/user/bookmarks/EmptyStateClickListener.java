/*
 * Click handler for the empty-state button. It reports the button to the bookmark UI tracker and
 * then passes the button's click action to the action delegate.
 */
package com.application.zomato.user.bookmarks;

import android.view.View;

import com.application.zomato.bookmarks.BookmarkUiTracker;

public final class EmptyStateClickListener implements View.OnClickListener {
    public final BookmarksActionDelegate actionDelegate;
    public final BookmarkEmptyStateConfig emptyStateConfig;

    public EmptyStateClickListener(BookmarksActionDelegate actionDelegate, BookmarkEmptyStateConfig emptyStateConfig) {
        this.actionDelegate = actionDelegate;
        this.emptyStateConfig = emptyStateConfig;
    }

    @Override
    public final void onClick(View v) {
        // Tracking runs only when a click action exists, but the delegate receives the action
        // either way.
        if (emptyStateConfig.getButtonData().getClickAction() != null) {
            BookmarkUiTracker.Companion companion = BookmarkUiTracker.Companion;
            BookmarksButtonData buttonData = emptyStateConfig.getButtonData();
            companion.trackUiEvent(buttonData);
        }
        // Reads the button data again instead of reusing the local above, so getButtonData may run
        // up to three times per click.
        actionDelegate.handleAction(emptyStateConfig.getButtonData().getClickAction());
    }
}
