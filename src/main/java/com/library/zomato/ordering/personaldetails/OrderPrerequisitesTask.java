/*
 * Fetches the user's addresses for one restaurant in the background and hands the parsed
 * OrderPrerequisites to a subclass. The work runs in a fixed order: onPreExecute calls showLoading
 * on the main thread, doInBackground calls onFetchStarted and then builds the URL and parses the
 * response, and onPostExecute passes the result to onPrerequisitesLoaded on the main thread. The
 * prerequisites field carries the result from the worker thread to the main thread, and it is null
 * when the fetch fails.
 */
package com.library.zomato.ordering.personaldetails;

import android.os.AsyncTask;

import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.library.zomato.ordering.api.ResponseCache;
import com.library.zomato.ordering.data.OrderPrerequisites;
import com.library.zomato.ordering.location.LocationController;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.utils.NetworkUtils;

public abstract class OrderPrerequisitesTask extends AsyncTask<Void, Void, Void> {
    public int resId;
    public OrderPrerequisites prerequisites;

    public OrderPrerequisitesTask(int resId) {
        prerequisites = new OrderPrerequisites();
        this.resId = resId;
    }

    @Override
    public final Void doInBackground(Void... params) {
        // This runs on the worker thread, so implementations must not touch views.
        onFetchStarted();

        try {
            String baseUrl;
            // A shared-preference flag picks the gateway endpoint or the API endpoint, and both
            // take the restaurant id.
            if (SharedPrefs.getBoolean("is_get_address_through_gateway", false)) {
                 baseUrl = ZomatoNetworkHelper.getGatewayBaseUrl() + "gw/address/get-user-addresses?res_id=" + resId;
            } else {
                baseUrl = ZomatoNetworkHelper.getApiBaseUrl() + "order/address/get_user_addresses_with_subzones.json?res_id=" + resId;
            }

            String url = baseUrl + NetworkUtils.getCommonQueryParams();

            double lat = LocationController.LocationHelper.getLatitude();
            double lon = LocationController.LocationHelper.getLongitude();

            // Coordinates are appended when either one is non-zero, so lat 0.0 with lon 77.5 still
            // adds both, while 0.0 and 0.0 adds neither.
            if (lat != 0.0 || lon != 0.0) {
                url += "&lat=" + lat + "&lon=" + lon;
            }

            prerequisites = (OrderPrerequisites)  ResponseCache.parseCachedStream(ResponseCache.openUrlStream(url), "ORDER_PREREQUISITES");
        } catch (Exception e) {
            CrashReporter.logException(e);
            // A null here tells onPrerequisitesLoaded that the fetch or the parse threw.
            prerequisites = null;
        }

        return null;
    }

    public abstract void onPrerequisitesLoaded(OrderPrerequisites prerequisites);
    public abstract void onFetchStarted();
    public abstract void showLoading();

    @Override
    public final void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        onPrerequisitesLoaded(prerequisites);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        showLoading();
    }

}
