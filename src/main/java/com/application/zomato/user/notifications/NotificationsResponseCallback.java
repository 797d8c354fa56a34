/*
 * Retrofit callback that writes the outcome of one notifications page request into a shared
 * NotificationRepository, then calls its listener if one is set. On success it appends the page,
 * replaces newNotifications and recomputes loadMoreState and hasUnread. On failure it sets
 * hasError, zeroes loadMoreState and empties newNotifications, while the notifications already
 * loaded stay.
 */
package com.application.zomato.user.notifications;

import com.application.zomato.data.ZNotificationCollection;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.zdatakit.common.ZNotification;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Stores a loaded page of notifications in the repository (appended to those already loaded) and
 * tells its listener; a failure only sets hasError before telling it.
 */
public final class NotificationsResponseCallback extends BaseRetrofitCallback<ZNotificationCollection> {
    public final NotificationRepository repository;

    public NotificationsResponseCallback(NotificationRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onFailureImpl(Call<ZNotificationCollection> call, Throwable t) {
        repository.hasError = true;
        repository.loadMoreState = 0;
        repository.newNotifications = new ArrayList<>();
        if (repository.listener != null) {
            repository.listener.onDataLoaded();
        }
    }

    @Override
    public final void onResponseImpl(Call<ZNotificationCollection> call, Response<ZNotificationCollection> response) {
        ZNotificationCollection collection = response.body();
        // A null body counts as an empty page, so the success path still runs and the listener is
        // still told.
        ArrayList<ZNotification> page = collection != null ? collection.getNotificationsList() : new ArrayList<>();
        repository.hasError = false;
        repository.newNotifications = page;
        repository.notifications.addAll(page);
        // Paging goes on only when isMore is exactly 1; a value of 2 or a null body gives 0.
        repository.loadMoreState = collection != null && collection.getIsMore() == 1 ? 1 : 0;
        boolean hasUnread = false;
        // Every loaded notification is checked, not only this page, so an unread item from an
        // earlier page keeps hasUnread true.
        for (ZNotification notification : repository.notifications) {
            if (notification.isUnread()) {
                hasUnread = true;
                break;
            }
        }
        repository.hasUnread = hasUnread;
        if (repository.listener != null) {
            repository.listener.onDataLoaded();
        }
    }
}
