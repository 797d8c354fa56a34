package com.application.zomato.user.notifications;

import com.application.zomato.data.ZNotificationCollection;
import com.zomato.zdatakit.common.ZNotification;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * State of the notifications screen: every notification loaded so far, the last loaded page, the
 * unread group ids and whether more pages exist (loadMoreState 1). NotificationsResponseCallback
 * fills it and tells the listener.
 */
public final class NotificationRepository {
    public final int userId;
    public final DataLoadListener listener;
    public ArrayList<ZNotification> notifications = new ArrayList<>();
    public ArrayList<ZNotification> newNotifications = new ArrayList<>();
    /** Group ids of unread notifications, each held once. */
    public ArrayList<String> unreadGroupIds = new ArrayList<String>() {
        @Override
        public boolean add(String groupId) {
            return !contains(groupId) && super.add(groupId);
        }
    };
    public boolean hasError;
    public boolean hasUnread;
    /** 1 while the server reports more pages, else 0. */
    public int loadMoreState;
    public Call<ZNotificationCollection> notificationsCall;

    public NotificationRepository(int userId, DataLoadListener listener) {
        this.userId = userId;
        this.listener = listener;
    }

    /** Called after each load, successful or not (see hasError). */
    public interface DataLoadListener {
        void onDataLoaded();
    }

    public interface NotificationService {
        /** One page (zero-based) of the user's notifications of the given type, with the locale parameters. */
        @GET("notifications.json/{user_id}")
        Call<ZNotificationCollection> getNotifications(@Path("user_id") int userId, @Query("type") int type,
                                                       @QueryMap Map<String, String> params, @Query("page") int page);
    }
}
