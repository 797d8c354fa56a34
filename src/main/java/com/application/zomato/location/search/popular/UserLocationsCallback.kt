/*
 * Handles the network reply for saved user locations. A non-empty list is stored as JSON under the
 * CACHED_USER_LOCATIONS key, which PopularLocationRepository reads on its cache-only path, and is
 * then handed to the caller.
 */
package com.application.zomato.location.search.popular

import com.application.zomato.location.search.ConsumerLocationSearchRepo
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.order.address.v2.models.LocationListResponse
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class UserLocationsCallback(private val repository: PopularLocationRepository, private val callback: ConsumerLocationSearchRepo.SavedLocationsCallback) : BaseRetrofitCallback<LocationListResponse>() {

    override fun onFailureImpl(call: Call<LocationListResponse>, throwable: Throwable) {
        callback.onFailure(throwable)
    }

    override fun onResponseImpl(call: Call<LocationListResponse>, response: Response<LocationListResponse>) {
        val locationList = response.body()?.locations
        if (locationList != null) {
            // An empty list is still delivered as success but leaves the previous cache in place.
            if (!locationList.isEmpty()) {
                val gson = ZomatoNetworkHelper.getGson2()
                // Written with the same getGson2 instance that reads the cache back through
                // ZomatoLocationListTypeToken.
                SharedPrefs.putString("CACHED_USER_LOCATIONS", gson.toJson(locationList))
            }
            callback.onSuccess(locationList)
        } else {
            // A null body or a null locations field becomes a failure with a generic message.
            onFailureImpl(call, Throwable("Invalid API response"))
        }
    }
}
