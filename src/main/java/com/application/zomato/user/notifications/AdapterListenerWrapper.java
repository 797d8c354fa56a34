/*
 * Implements the adapter's NotificationCallback by holding the adapter, so that row listeners can
 * cast back to it and reach its fields.
 */
package com.application.zomato.user.notifications;

public final class AdapterListenerWrapper implements NotificationsAdapter.NotificationCallback {
    public final NotificationsAdapter adapter;

    public AdapterListenerWrapper(NotificationsAdapter adapter) {
        this.adapter = adapter;
    }
}
