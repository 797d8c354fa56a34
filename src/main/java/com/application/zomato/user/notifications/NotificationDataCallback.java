/*
 * Receives the repository's load result and updates the screen. On error it shows an error overlay
 * in the adapter: 0 when offline, 2 otherwise. On success it turns repository.newNotifications
 * into cells, skipping empty summaries, and it either replaces adapter.cells on page 0 or appends
 * to them on later pages. It swaps the trailing list item for the new cells and adds a loader item
 * when more pages exist. The first success also builds the toolbar with the mark-as-read action,
 * and the unread group ids collected at the end decide when NotificationItemClickListener greys
 * that action out.
 */
package com.application.zomato.user.notifications;

import android.app.NotificationManager;
import android.text.TextUtils;

import com.application.zomato.R;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.zdatakit.common.ZNotification;

import java.util.ArrayList;
import java.util.List;

public final class NotificationDataCallback implements NotificationRepository.DataLoadListener {
    public final NotificationActivity activity;

    public NotificationDataCallback(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataLoaded() {
        NotificationActivity activity = this.activity;
        NotificationRepository repository = activity.repository;
        boolean hasError = repository.hasError;
        if (hasError){
            activity.adapter.showErrorOverlay(!NetworkUtils.isNetworkConnected(activity) ? 0 : 2, null);
        } else {
            NotificationsAdapter adapter = activity.adapter;
            ArrayList<ZNotification> notifications = repository.newNotifications;
            // Any page after 0 appends to the existing cells instead of replacing them.
            boolean isNextPage = activity.page != 0;
            int size = notifications.size();
            // The new cells, which are added to both adapter.items and adapter.cells below.
            ArrayList cells = new ArrayList<>(size);
            if (!isNextPage) {
                adapter.cells = new ArrayList<>(size);
            }
            for (int index = 0; index < size; index++) {
                ZNotification notification = notifications.get(index);
                if (!TextUtils.isEmpty(notification.getSummary())) {
                    NotificationCellViewData data = new NotificationCellViewData(notification, index, size);
                    data.markedSeen = false;
                    // markedSeen was just set to false, so this reduces to unread and unseen.
                    data.highlighted = notification.isUnread() && notification.isUnseen() && !data.markedSeen;
                    data.setType(3);
                    cells.add(data);
                }
            }
            // Remove the trailing item before appending the new page
            adapter.removeItem(adapter.items.size() - 1);
            adapter.addItems(cells);
            adapter.cells.addAll(cells);

            // More pages available: append a loader overlay at the end
            if (activity.repository.loadMoreState == 1) {
                List items = activity.adapter.items;
                NitroOverlayData loaderData = new NitroOverlayData(5);
                loaderData.setOverlayType(2);
                items.add(loaderData);
            }

            // Runs on the first successful load only, since showMarkAllAction is cleared just
            // below.
            if (activity.showMarkAllAction) {
                activity.showTitleToolbarWithAction("", ResourceHelper.getString(R.string.mark_as_read),
                        activity.repository.hasUnread ? new MarkAllReadListener(activity) : null,
                        new NavigateBackButtonListener(activity), null);
                if (activity.getCurrentToolbar() != null) {
                    if (!activity.repository.hasUnread) {
                        activity.getCurrentToolbar().setActionStringColor(ResourceHelper.getColor(R.color.z_color_grey));
                        activity.getCurrentToolbar().rightActionView.setEnabled(false);
                    } else {
                        activity.getCurrentToolbar().setActionStringColor(ResourceHelper.getColor(R.color.z_color_primary_red));
                        activity.getCurrentToolbar().setActionStringClickListener(
                                activity.repository.hasUnread ? new MarkAllReadListener(activity) : null);
                    }
                }
            }
            activity.showMarkAllAction = false;
            // Only the first page clears the app's shown notifications.
            if (activity.page == 0) {
                ((NotificationManager) activity.getSystemService("notification")).cancelAll();
            }
            NotificationRepository repo = activity.repository;
            // Walks the full repository list, not just the new page, adding each unread
            // notification's group id on every load.
            for (ZNotification notification : repo.notifications) {
                if (notification.isUnread()) {
                    repo.unreadGroupIds.add(notification.getGroupId());
                }
            }
        }
    }
}
