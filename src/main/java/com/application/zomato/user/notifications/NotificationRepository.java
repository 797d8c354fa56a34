package com.application.zomato.user.notifications;

import com.application.zomato.data.ZNotificationCollection;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.zdatakit.common.ZNotification;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;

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
        /**
         * One page of the user's notifications. No endpoint for it is known, so the call fails
         * at once and the screen shows its error state.
         */
        default Call<ZNotificationCollection> getNotifications(int userId, int type, Map<String, String> params, int page) {
            return new UnavailableCall<>();
        }
    }

    /** A call that has no endpoint: enqueue reports a failure, execute throws. */
    static final class UnavailableCall<T> implements Call<T> {
        private boolean executed;
        private boolean canceled;

        @Override
        public retrofit2.Response<T> execute() throws IOException {
            executed = true;
            throw new IOException("No endpoint is known for this request");
        }

        @Override
        public void enqueue(Callback<T> callback) {
            executed = true;
            callback.onFailure(this, new IOException("No endpoint is known for this request"));
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<T> clone() {
            return new UnavailableCall<>();
        }

        @Override
        public Request request() {
            // Only the service's base url is known; the notifications path is not.
            return new Request.Builder().url(ZomatoNetworkHelper.getBaseUrl()).build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
