/*
 * Loads the next page when the list cannot scroll further down and the repository reports more
 * pages with loadMoreState 1. page is incremented first, because loadNotifications sends whatever
 * value it holds.
 */
package com.application.zomato.user.notifications;

import androidx.recyclerview.widget.RecyclerView;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final NotificationActivity activity;

    public PaginationScrollListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // canScrollVertically(1) is false once the bottom edge is reached.
        if ((this.activity.repository.loadMoreState == 1) && (!recyclerView.canScrollVertically(1))) {
            this.activity.page++;
            this.activity.loadNotifications();
        }
    }
}
