/*
 * Opens the map screen for a restaurant and then records the request in the background.
 * launchDirections starts MapsActivity, attaching the restaurant only when it is non-null, and
 * then queues DirectionsTrackTask on the shared thread pool. That task reads the launcher's
 * restaurant and app fields.
 */
package com.application.zomato.restaurant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.application.zomato.app.ApiCacheManager;
import com.application.zomato.app.ZomatoApp;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

public final class RestaurantDirectionsLauncher {

    public Context context;
    public RestaurantCompact restaurant;
    /**
     * Read for the saved latitude and longitude sent with the tracking hit.
     */
    public ZomatoApp app;

    public RestaurantDirectionsLauncher(Activity context, RestaurantCompact restaurant) {
        this.context = context;
        this.restaurant = restaurant;
        this.app = ZomatoApp.instance;
    }

    public final void launchDirections() {
        try {
            Intent intent = new Intent(context, MapsActivity.class);
            if (restaurant != null) {
                intent.putExtra("restaurant", restaurant);
            }
            context.startActivity(intent);

            try {
                DirectionsTrackTask task = new DirectionsTrackTask();
                // The thread pool lets this hit run alongside other AsyncTasks; a rejected
                // submission is only logged, since the map screen is already open.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            } catch (java.util.concurrent.RejectedExecutionException e) {
                CrashReporter.logException(e);
            }

        } catch (java.lang.NoClassDefFoundError e) {
            // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch to be
            // logged.
            CrashReporter.logException(e);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Same as the Activity constructor, for callers holding only a Context.
     */
    public RestaurantDirectionsLauncher(Context context, RestaurantCompact restaurant) {
        this.context = context;
        this.restaurant = restaurant;
        this.app = ZomatoApp.instance;
    }

    public final class DirectionsTrackTask extends AsyncTask<String, Void, Void> {

        @Override
        public final Void doInBackground(String... params) {
            if (restaurant == null) {
                return null;
            }
            try {
                // The user id defaults to 0 when no uid is stored; any failure of the hit is
                // logged and the task still returns null.
                ApiCacheManager.hitUrl(ZomatoNetworkHelper.getBaseUrl() + "trackresdirections.json?res_id=" + restaurant.getId() + "&user_id=" + SharedPrefs.getInt("uid", 0) + "&lat=" + app.savedLatitude + "&lon=" + app.savedLongitude + NetworkUtils.getLocaleQueryString() + "&app_version=" + ZomatoNetworkHelper.getAppVersion());
            } catch (Exception ex) {
                CrashReporter.logException(ex);
            }
            return null;
        }


    }
}
