/*
 * Opens notification preferences from the button in the list. It follows the callback to the
 * adapter's action listener, uses that listener's activity as the Context, and starts the intent
 * NotificationPrefActivity builds with the string "notifications". It does nothing when the
 * callback or the action listener is null. The casts assume the wiring that NotificationActivity
 * sets up.
 */
package com.application.zomato.user.notifications;

import android.content.Context;
import android.view.View;

import com.application.zomato.notification.NotificationPrefActivity;

public final class PreferencesClickListener implements View.OnClickListener {
    public final NotificationsAdapter.NotificationCallback callback;

    public PreferencesClickListener(NotificationsAdapter.NotificationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        if (this.callback != null) {
            NotificationsAdapter.NotificationActionListener actionListener = ((AdapterListenerWrapper) this.callback).adapter.actionListener;
            if (actionListener != null) {
                Context context = ((NotificationAdapterListener) actionListener).activity;
                context.startActivity(NotificationPrefActivity.Companion.createIntent(context, "notifications"));
            }
        }
    }
}
