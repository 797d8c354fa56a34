/*
 * An adapter action listener that only carries the activity. Row listeners cast to it to reach the
 * activity's repository, adapter and context.
 */
package com.application.zomato.user.notifications;

public final class NotificationAdapterListener implements NotificationsAdapter.NotificationActionListener {
    public final NotificationActivity activity;

    public NotificationAdapterListener(NotificationActivity activity) {
        this.activity = activity;
    }
}
