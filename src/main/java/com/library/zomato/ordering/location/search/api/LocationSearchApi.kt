/*
 * Declares the location network contract: a text search that reports through a callback and also
 * returns its Retrofit call, and a reverse lookup from a ZomatoLocation that reports only through
 * its callback. fetchLocation is a default method that passes every argument unchanged to
 * fetchLocationFromLatLng, so implementers override only the two abstract methods.
 */
package com.library.zomato.ordering.location.search.api

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.location.search.model.LocationSearchViewModelImpl.LocationSearchResponse
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.zomato.commons.network.ResponseCallback
import retrofit2.Call

interface LocationSearchApi {
    /**
     * Results reach callback, which may accept any supertype of LocationSearchResponse. The
     * returned call, which may be null, is the request just sent, so the caller can cancel or
     * inspect it.
     */
    fun searchLocations(query: String, maxResult: Int?, offset: Int?, type: SearchType, shouldSearchCountry: Boolean?, callback: ResponseCallback<in LocationSearchResponse>): Call<LocationSearchResultsResponse?>?

    fun fetchLocationFromLatLng(requestSource: Int?, location: ZomatoLocation, storeLatLongForUser: Boolean?, requestStage: String?, callback: ResponseCallback<in LocationFromLatLngResponse?>)

    /** The same lookup as fetchLocationFromLatLng, under the name the Java callers use. */
    fun fetchLocation(requestSource: Int?, location: ZomatoLocation, storeLatLongForUser: Boolean?, requestStage: String?, callback: ResponseCallback<in LocationFromLatLngResponse?>) =
        fetchLocationFromLatLng(requestSource, location, storeLatLongForUser, requestStage, callback)
}
