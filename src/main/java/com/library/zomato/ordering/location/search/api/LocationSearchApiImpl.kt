/*
 * Implements the location API over a Retrofit service and keeps at most one search call and one
 * lookup call per instance: each new request cancels the previous one of its kind before it is
 * enqueued. Both requests send the location store's coordinates only when LocationController
 * reports a ready location, and both add locale params. The nested callbacks turn raw replies into
 * results. The lookup callback reports any non-success as a failure with a generic retry message.
 * The search callback reports every outcome through onSuccess, with a flag that marks real
 * results. Failures of cancelled calls are dropped.
 */
package com.library.zomato.ordering.location.search.api

import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.location.search.model.LocationSearchViewModelImpl.LocationSearchResponse
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Call
import retrofit2.Response

class LocationSearchApiImpl : LocationSearchApi {
    /**
     * Created once per instance, so both methods share one service.
     */
    private val service: LocationSearchRetrofitService = ZomatoNetworkHelper.createService(LocationSearchRetrofitService::class.java)
    /**
     * Kept so the next searchLocations can cancel the request still in flight.
     */
    private var searchCall: Call<LocationSearchResultsResponse?>? = null
    private var locationCall: Call<LocationFromLatLngResponse?>? = null

    override fun fetchLocationFromLatLng(requestSource: Int?, location: ZomatoLocation, storeLatLongForUser: Boolean?, requestStage: String?, callback: ResponseCallback<in LocationFromLatLngResponse?>) {
        // Read once so the three coordinate arguments agree. When the location is not ready,
        // latitude and longitude go as null and accuracy as -1.
        val isLocationReady = LocationController.isLocationReady()
        // Cancelling makes the old call's failure path see isCanceled and stay silent.
        locationCall?.cancel()
        locationCall = service.getLocationFromLatLng(requestSource, location.locationParams, storeLatLongForUser, location.locationType, requestStage,
                if (isLocationReady) LocationController.getInstance().locationStore.latitude else null,
                if (isLocationReady) LocationController.getInstance().locationStore.longitude else null,
                if (isLocationReady) LocationController.getInstance().accuracyPreference.toInt() else -1,
                location.entityTitle, location.entitySubtitle, NetworkUtils.getLocaleParams())
        locationCall?.enqueue(LocationFromLatLngCallback(callback))
    }

    override fun searchLocations(query: String, maxResult: Int?, offset: Int?, type: SearchType, shouldSearchCountry: Boolean?, callback: ResponseCallback<in LocationSearchResponse>): Call<LocationSearchResultsResponse?>? {
        val isLocationReady = LocationController.isLocationReady()
        searchCall?.cancel()
        // A maxResult of 0 is sent as null, so 0 becomes null, 10 stays 10 and null stays null.
        // The first coordinate pair always comes from LocationController's getters. The second
        // pair comes from the location store, and only when it is ready.
        searchCall = service.searchLocations(query, maxResult.takeIf { it != 0 }, offset, type.locationSearchType, LocationController.getLatitude(), LocationController.getLongitude(),
                if (isLocationReady) LocationController.getInstance().locationStore.latitude else null,
                if (isLocationReady) LocationController.getInstance().locationStore.longitude else null,
                shouldSearchCountry, LocationController.getEntityId(), LocationController.getEntityType(), NetworkUtils.getLocaleParams())
        searchCall?.enqueue(SearchResultsCallback(callback))
        return searchCall
    }



    /**
     * Adapts lookup replies to the caller's callback, keeping only results whose status is
     * success.
     */
    class LocationFromLatLngCallback(private val callback: ResponseCallback<in LocationFromLatLngResponse?>) : BaseRetrofitCallback<LocationFromLatLngResponse?>() {
        override fun onFailureImpl(call: Call<LocationFromLatLngResponse?>, t: Throwable) {
            if (!call.isCanceled) {
                // t is discarded, so the caller always gets the same localized retry message.
                callback.onFailure(Throwable(ResourceHelper.getString(R.string.error_try_again)))
            }
        }

        override fun onResponseImpl(call: Call<LocationFromLatLngResponse?>, response: Response<LocationFromLatLngResponse?>) {
            val result = response.body()
            // Only a status of exactly "success" counts. A null body or any other status falls
            // into the failure path.
            if (result?.status == "success") {
                callback.onSuccess(result)
            } else {
                // Routed through onFailureImpl so the cancel check and the retry message apply
                // here too.
                onFailureImpl(call, Throwable(ResourceHelper.getString(R.string.error_try_again)))
            }
        }
    }

    /**
     * Adapts search replies, sending every outcome to onSuccess rather than onFailure.
     */
    class SearchResultsCallback(private val callback: ResponseCallback<in LocationSearchResponse>) : BaseRetrofitCallback<LocationSearchResultsResponse?>() {
        override fun onFailureImpl(call: Call<LocationSearchResultsResponse?>, t: Throwable) {
            if (!call.isCanceled) {
                // Network errors still go to onSuccess. The list and code are null, the
                // throwable's message takes the status slot, and both flags are false.
                callback.onSuccess(LocationSearchResponse(null, null, t.message, false, false, null, null, null))
            }
        }

        override fun onResponseImpl(call: Call<LocationSearchResultsResponse?>, response: Response<LocationSearchResultsResponse?>) {
            val searchResultsResponse = response.body()
            if (searchResultsResponse?.status == "success") {
                // Missing suggestions become an empty list, so a successful reply always carries a
                // non-null list. The true argument marks success, and a null shouldRetainResults
                // counts as false.
                callback.onSuccess(LocationSearchResponse(searchResultsResponse.locationSuggestions
                        ?: ArrayList(), response.code(), searchResultsResponse.status, true, searchResultsResponse.shouldRetainResults == true,
                        searchResultsResponse.emptyResultError?.text, searchResultsResponse.topSearchSnippets, searchResultsResponse.topSearchSnippetsV2))
            } else {
                // Non-success replies also go to onSuccess with a null list. They keep the
                // response code, status, empty-result label and snippets.
                // Same slots as the success call above, with no list and no results.
                callback.onSuccess(LocationSearchResponse(null, response.code(), searchResultsResponse?.status, false,
                        searchResultsResponse?.shouldRetainResults == true, searchResultsResponse?.emptyResultError?.text,
                        searchResultsResponse?.topSearchSnippets, searchResultsResponse?.topSearchSnippetsV2))
            }
        }
    }

}
