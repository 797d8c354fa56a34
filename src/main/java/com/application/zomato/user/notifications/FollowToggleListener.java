/*
 * Handles a tap on a row's follow toggle. It follows the holder's callback to the adapter and then
 * to the activity's repository, and sends a follow or unfollow request for the user whose id is
 * the row's subject id. The request reverses the stored state: 1 when the notification says the
 * browser is not following, and 0 when it is. If any link in that chain is null, the tap does
 * nothing.
 */
package com.application.zomato.user.notifications;

import com.application.zomato.upload.UploadManager;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.zdatakit.common.ZNotification;

public final class FollowToggleListener implements ZUKToggleButton.ToggleButtonClickListener {
    public final NotificationViewHolder holder;
    /**
     * The adapter position captured when the listener was created. It indexes adapter.cells.
     */
    public final int position;


    @Override
    public final void onToggle(ZUKToggleButton toggleButton) {
        NotificationsAdapter.NotificationCallback callback = holder.clickListener;
        if (callback != null) {
            int position = this.position;

            // These casts assume that the callback is an AdapterListenerWrapper and the action
            // listener is a NotificationAdapterListener, as NotificationActivity wires them. Any
            // other implementation would throw ClassCastException.
            NotificationsAdapter.NotificationActionListener actionListener = ((AdapterListenerWrapper) callback).adapter.actionListener;
            if (actionListener != null) {
                NotificationRepository repository = ((NotificationAdapterListener) actionListener).activity.repository;
                if(repository != null) {
                    // The position indexes the adapter's cells, not repository.notifications. The
                    // subject id must parse as an int.
                    ZNotification notification = ((AdapterListenerWrapper) callback).adapter.cells.get(position).notification;
                    String id = notification.getSubjectId();
                    if (!notification.isBrowserFollowing()) {
                        UploadManager.followUser(Integer.parseInt(id), 1);
                    } else {
                        UploadManager.followUser(Integer.parseInt(id), 0);
                    }
                }
            }
        }
    }

    public FollowToggleListener(NotificationViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
