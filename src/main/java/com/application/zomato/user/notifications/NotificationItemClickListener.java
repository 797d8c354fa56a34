/*
 * Handles a tap on a notification row. Through the holder's callback it reaches the adapter and
 * activity, and clears the row's highlight and unread flag on both the cell's notification and the
 * matching repository entry. It opens the notification's deep link through DeepLinkRouter and
 * reports the read with id 1450, both as progress and as a background last-read update for the
 * group. It then drops the group from repository.unreadGroupIds, greys the mark-as-read action and
 * clears the shown notifications when none remain, and logs a tracking event. The row background
 * is reset to the theme's window colour whenever a callback is set.
 */
package com.application.zomato.user.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.routers.DeepLinkRouter;
import com.application.zomato.upload.UploadManager;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;

public final class NotificationItemClickListener implements View.OnClickListener {
    public final NotificationViewHolder holder;
    public final NotificationCellViewData data;
    /**
     * The adapter position used to index adapter.cells.
     */
    public final int position;

    public NotificationItemClickListener(NotificationViewHolder holder, NotificationCellViewData data, int position) {
        this.holder = holder;
        this.data = data;
        this.position = position;
    }


    @Override
    public final void onClick(View v) {
        NotificationsAdapter.NotificationCallback callback = holder.clickListener;
        if (callback != null) {
            // The uri and group id are read up front and reused for the router, the upload task
            // and the tracking event.
            String uri = this.data.notification.getDeepLinkUri();
            String groupId = this.data.notification.getGroupId();
            int position = this.position;

            NotificationsAdapter.NotificationActionListener actionListener = ((AdapterListenerWrapper) callback).adapter.actionListener;
            if (actionListener != null) {
                // Changed the highlighted cell to false
                ((AdapterListenerWrapper) callback).adapter.cells.get(position).highlighted = false;
                // Mark the notification read
                ((AdapterListenerWrapper) callback).adapter.cells.get(position).notification.setUnread(false);

                NotificationAdapterListener notificationAdapterListener = (NotificationAdapterListener) actionListener;
                String uri1 = uri;
                int position1 = position;
                // DeepLinkRouter receives the uri together with the isSourceInApp and
                // fromShowNotification flags.
                Intent intent = new Intent(notificationAdapterListener.activity.getApplicationContext(), DeepLinkRouter.class);
                intent.putExtra("isSourceInApp", true);
                intent.putExtra("fromShowNotification", true);
                intent.putExtra("uri", uri1);
                notificationAdapterListener.activity.startActivity(intent);
                // The repository entry is looked up by the cell's notification, since rows skipped
                // when cells were built mean the positions need not line up.
                int repositoryIndex = notificationAdapterListener.activity.repository.notifications.indexOf(this.data.notification);
                if (repositoryIndex >= 0) {
                    notificationAdapterListener.activity.repository.notifications.get(repositoryIndex).setUnread(false);
                }
                UploadManager.notifyListenersProgress(1450, 0, "", null);
                // Runs on the shared thread pool with id 1450 and the tapped group's id.
                new UploadManager.UpdateNotificationLastReadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1450, groupId);

                NotificationActivity activity = notificationAdapterListener.activity;
                NotificationRepository repository = activity.repository;
                if (repository != null) {
                    // The removal is guarded, so a group that was already read or never collected
                    // leaves the list unchanged.
                    if (!ListUtils.isNullOrEmpty(repository.unreadGroupIds) && repository.unreadGroupIds.contains(groupId))
                        repository.unreadGroupIds.remove(groupId);

                    // Also true when the list was already empty before this tap.
                    if (activity.repository.unreadGroupIds.size() == 0) {
                        ZToolBar toolBar = activity.getCurrentToolbar();
                        if (toolBar != null) {
                            toolBar.setActionStringColor(ResourceHelper.getColor(R.color.z_color_grey));
                            toolBar.rightActionView.setEnabled(false);
                            // The shown notifications are cleared only when a toolbar exists,
                            // because this sits inside the toolbar check.
                            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                            manager.cancelAll();
                        }
                    }
                }

                notificationAdapterListener.activity.adapter.clearCellFlag(position, true);

                // value1 carries the group id, value2 the stored uid and value3 the deep link uri.
                CustomEventMetric.TrackingEvent event = new CustomEventMetric.TrackingEvent();
                event.eventName = "ConsumerNotificationScreenNotification";
                event.value1 = groupId;
                event.value2 = String.valueOf(SharedPrefs.getUid());
                event.value3 = uri;
                JumboLogger.logEvent(event.build());
            }
            View itemView = holder.itemView;
            // Runs even when the action listener is null, so the row still loses its highlight
            // colour.
            itemView.setBackgroundColor(ViewUtilsKt.getThemeColor(android.R.attr.windowBackground, itemView.getContext()));
        }
    }
}
