package com.application.zomato.user.notifications;

import androidx.recyclerview.widget.RecyclerView;

public final class PaginationScrollListener extends RecyclerView.r {
    public final NotificationActivity activity;

    public PaginationScrollListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(int dx, int dy, RecyclerView recyclerView) {
        if ((this.activity.repository.loadMoreState == 1) && (!recyclerView.canScrollVertically(1))) {
            this.activity.page++;
            this.activity.loadNotifications();
        }
    }
}
