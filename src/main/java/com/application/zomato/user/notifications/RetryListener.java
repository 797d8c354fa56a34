/*
 * A click listener that retries by calling loadNotifications on the owner callback's activity. The
 * request uses whatever page the activity holds at that moment.
 */
package com.application.zomato.user.notifications;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

public final class RetryListener implements ViewClickListener {
    public final NotificationDataCallback owner;

    @Override
    public final void onClick(View view) {
        int offset = NotificationActivity.DEFAULT_OFFSET;
        owner.activity.loadNotifications();
    }

    public RetryListener(NotificationDataCallback owner) {
        this.owner = owner;
    }
}
