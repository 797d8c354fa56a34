/*
 * Loads the user's recently viewed restaurants off the main thread and hands them to a subclass
 * callback. doInBackground builds the request URL from the stored user id and locale and reads the
 * cache first. It goes to the network only when the cache has nothing, and it caches a non-empty
 * network result. onPostExecute passes the result, which may be null, to onRestaurantsLoaded.
 */
package com.application.zomato.app;

import android.os.AsyncTask;

import com.application.zomato.data.Restaurant;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.utils.NetworkUtils;

import java.util.ArrayList;

public abstract class RecentlyViewedRestaurantsTask
        extends AsyncTask<Void, Void, ArrayList<Restaurant>> {
    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(ArrayList<Restaurant> restaurants) {
        // Runs on the main thread after doInBackground; subclasses must handle an empty or null
        // list.
        onRestaurantsLoaded(restaurants);
    }

    public abstract void onRestaurantsLoaded(ArrayList<Restaurant> restaurants);

    @Override
    public final ArrayList<Restaurant> doInBackground(Void[] params) {
        ArrayList<Restaurant> list = new ArrayList<>();
        try {
            // A missing uid reads as 0, and that 0 is still sent in the URL.
            int userId = SharedPrefs.getInt("uid", 0);
            String baseUrl =
                    ZomatoNetworkHelper.getBaseUrl()
                            + "lastviewedrestaurants.json?user_id="
                            + userId
                            + NetworkUtils.getLocaleQueryString();
            list =
                    (ArrayList<Restaurant>)
                            ApiCacheManager.getCachedObject(baseUrl, "RECENTLY_VIEWED_RESTAURANTS");
            // A cached empty list counts as a miss, so it never stops a network fetch.
            if (list == null || list.isEmpty()) {
                list =
                        (ArrayList<Restaurant>)
                                ApiCacheManager.fetchFromNetwork(baseUrl, "RECENTLY_VIEWED_RESTAURANTS");
                // Empty or null network results are never written to the cache.
                if (list != null && !list.isEmpty()) {
                    // Keep the result cached for 604800 seconds
                    ApiCacheManager.putCachedObject(
                            baseUrl, list, 604800, "RECENTLY_VIEWED_RESTAURANTS");
                }
            }
        } catch (Exception ex) {
            // Any failure is logged and swallowed. The method then returns the last value list
            // held: the initial empty list, or a null or cached value assigned before the failure.
            CrashReporter.logException(ex);
        }
        return list;
    }
}
