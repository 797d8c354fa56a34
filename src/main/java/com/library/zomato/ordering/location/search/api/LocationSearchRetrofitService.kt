/*
 * Declares the Retrofit endpoints behind location search. One returns search results for a typed
 * query, city, address or entity. The other turns a coordinate pair into a location response. Each
 * method returns an unstarted Call, which the caller must enqueue or execute.
 */
package com.library.zomato.ordering.location.search.api

import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LocationSearchRetrofitService {
    @GET("tabbed/location_search.json")
    fun searchLocations(
        @Query("q") query: String?,
        @Query("city_id") cityId: Int?,
        @Query("address_id") addressId: Int?,
        @Query("type") type: String?,
        @Query("lat") lat: Double?,
        @Query("lon") lng: Double?,
        @Query("device_lat") dLat: Double?,
        @Query("device_lon") dLng: Double?,
        @Query("is_address_flow") isAddressFlow: Boolean?,
        @Query("entity_id") entityId: Int?,
        @Query("entity_type") entityType: String?,
        @QueryMap params: Map<String, String>
    ): Call<LocationSearchResultsResponse?>

    /**
     * horizontal_accuracy is a non-null Int, so it is always sent, while the two maps add
     * free-form pairs around the fixed parameters.
     */
    @GET("tabbed/location_geodata")
    fun getLocationFromLatLng(
        @Query("res_id") resId: Int?,
        @QueryMap queryParams: Map<String, String>,
        @Query("is_address_flow") isAddressFlow: Boolean?,
        @Query("location_type") locationType: String?,
        @Query("source") source: String?,
        @Query("device_lat") deviceLat: Double?,
        @Query("device_lon") deviceLng: Double?,
        @Query("horizontal_accuracy") horizontalAccuracy: Int,
        @Query("force_entity_title") forceEntityTitle: String?,
        @Query("force_entity_subtitle") forceEntitySubtitle: String?,
        @QueryMap extraParams: Map<String, String>
    ): Call<LocationFromLatLngResponse?>
}
