/*
 * Fetches one page of user collections off the main thread. onPreExecute calls onLoadStart,
 * doInBackground builds the request URL from the public fields and reads through ApiCacheManager,
 * and onPostExecute passes the result and the type to onCollectionsLoaded. Callers set the fields
 * before execution because doInBackground reads them on a worker thread. A missing app instance or
 * any exception leaves the result null.
 */
package com.application.zomato.collections;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.application.zomato.app.ApiCacheManager;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.UserCollectionWrapper;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.library.zomato.ordering.location.LocationController;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.utils.NetworkUtils;

public abstract class FetchCollectionsTask extends AsyncTask<Void, Void, UserCollectionWrapper> {

	public ZomatoApp app;
	public String type = "featured";
	public int start = 0, count = 10;
	public String userId = "";
	public String url = "";
	public String cityId = "";

	public FetchCollectionsTask() {
		// Captured at construction; if it is null, doInBackground skips the fetch and returns
		// null.
		app = ZomatoApp.instance;
	}

	@Override
	public void onPreExecute() {
		onLoadStart();
		super.onPreExecute();
	}

	@Override
	public UserCollectionWrapper doInBackground(Void... voids) {

		UserCollectionWrapper wrapper = null;

		try {
			if (app != null) {
				String forUser = "";
				// Only the "user" type adds for_user_id; every other type leaves that parameter
				// out.
				if (type.equals("user")) {
					forUser = "&for_user_id=" + userId;
				}
				LocationController.Companion locationController = LocationController.Companion;
				ZomatoLocation location = locationController.getLocation();
				// Both coordinates stay 0 when there is no location.
				double lat = 0;
				double lon = 0;
				if(location != null){
					lat = location.getEntityLatitude();
					lon = location.getEntityLongitude();
				}
				// An empty cityId is replaced with the location controller's city id, and the
				// field keeps that value afterwards.
				if(TextUtils.isEmpty(cityId)) {
					cityId = String.valueOf(locationController.getCityId());
				}
				// For type "user", user id "42" and start 10, the query carries
				// "&type=user&for_user_id=42&start=10&count=10" followed by the locale parameters.
				url = ZomatoNetworkHelper.getBaseUrl() + "get_user_collections.json?city_id=" + cityId + "&lat=" + lat + "&lon=" + lon + "&type=" + type + forUser + "&start=" + start + "&count=" + count + NetworkUtils.getLocaleQueryString();

				// Also fetch 'nearest restaurants'.
				if (lat != 0 || lon != 0) {
					// Added when either coordinate is non-zero, so a missing location never asks
					// for nearest restaurants.
					url += "&show_nearest_restaurants=1";
				}

				// Reads through the cache under the "user_collections" key and casts the result.
				wrapper = (UserCollectionWrapper) ApiCacheManager.fetchCached(url, "user_collections");

			}
		} catch (Exception ex) {
			CrashReporter.logException(ex);
		}

		return wrapper;
	}

	@Override
	public void onPostExecute(UserCollectionWrapper response) {
		// Passes the type field, which the callback uses to pick this type's collections out of
		// the response.
		onCollectionsLoaded(response, type);
		super.onPostExecute(response);
	}

	public abstract void onLoadStart();

	public abstract void onCollectionsLoaded(UserCollectionWrapper response, String type);
}
