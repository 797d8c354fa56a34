/*
 * A toolbar action that runs only when the repository reports unread notifications. It then starts
 * the mark-all-read task on the shared thread pool with id 1451, the same action id
 * NotificationActivity.onUploadStatus checks before it greys the action and clears the unread
 * cells.
 */
package com.application.zomato.user.notifications;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.application.zomato.upload.UploadManager;

public final class MarkAllReadListener implements View.OnClickListener {
    public final NotificationActivity activity;

    public MarkAllReadListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.repository.hasUnread) {
            Context context = UploadManager.appContext;
            new UploadManager.MarkAllNotificationsReadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1451);
        }
    }
}
