/*
 * Describes the location and address backend endpoints as Retrofit methods, each returning an
 * unexecuted Call that the caller enqueues or cancels. Paths are relative to the base URL of the
 * service that creates this interface. The GET methods send everything as query parameters. The
 * POST methods are form-encoded and send their data as fields, with shared extra parameters merged
 * in through a map.
 */
package com.library.zomato.ordering.order.address.v2.network

import com.library.zomato.ordering.order.address.v2.models.GenericResponse
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.LocationListResponse
import com.library.zomato.ordering.order.address.v2.models.PredictedAddressResponse
import com.library.zomato.ordering.order.address.v2.models.SaveLocationResponse
import com.zomato.commons.network.models.StatusMessage
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LocationRetrofitApi {

    /**
     * Resolves lat and lon to a location. Retrofit leaves out any query parameter whose value is
     * null, so the optional flags are sent only when set, and Booleans are written as true or
     * false.
     */
    @GET("tabbed/location")
    fun fetchLocation(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("device_lat") deviceLat: Double?,
        @Query("device_lon") deviceLon: Double?,
        @Query("res_id") resId: Int,
        @Query("is_manual_auto_detect") isManualAutoDetect: Boolean,
        @Query("force_auto_detect") forceAutoDetect: Boolean,
        @Query("horizontal_accuracy") horizontalAccuracy: Int,
        @Query("timestamp") timestamp: String?,
        @Query("should_check_for_address") shouldCheckForAddress: Int,
        @Query("address_id") addressId: Int,
        @Query("force_entity_name") forceEntityName: String?,
        @QueryMap params: Map<String, String>,
        @Query("is_address_flow") isAddressFlow: Boolean,
        @Query("location_type") locationType: String?,
        @Query("entity_type") entityType: String?,
        @Query("source") source: String?,
        @Query("is_map_moved") isMapMoved: Boolean?,
        @Query("page_type") pageType: String?,
        @Query("postback_params") postbackParams: String?,
        @Query("force_entity_title") forceEntityTitle: String?,
        @Query("force_entity_subtitle") forceEntitySubtitle: String?,
        @Query("is_precise_location_denied") isPreciseLocationDenied: Boolean?,
        @Query("templated_address") templatedAddress: String?,
        @Query("initial_map_pin_latitude") initialMapPinLatitude: Double?,
        @Query("initial_map_pin_longitude") initialMapPinLongitude: Double?,
        @Query("action") action: String?,
        @Query("is_gps_permission_denied") isGpsPermissionDenied: Boolean?,
        @Query("is_device_location_permission_denied") isDeviceLocationPermissionDenied: Boolean?,
        @Query("is_nu_address_screen") isNuAddressScreen: Boolean?
    ): Call<LocationFromLatLngResponse>

    /**
     * Combines query parameters from params with form fields for the prompt type and the address
     * id.
     */
    @FormUrlEncoded
    @POST("tabbed/prompt_action")
    fun promptAction(
        @QueryMap params: Map<String, String>,
        @Field("type") type: String?,
        @Field("address_id") addressId: String?
    ): Call<StatusMessage>

    /**
     * Every named form field is a nullable string, and params adds further fields from its map
     * next to them.
     */
    @FormUrlEncoded
    @POST("tabbed/user_locations/save_user_location")
    fun saveUserLocation(
        @Field("lat")lat: String?,
        @Field("lon")lon: String?,
        @Field("entity_id")entityId: String?,
        @Field("entity_type")entityType: String?,
        @Field("entity_name")entityName: String?,
        @Field("alias")alias: String?,
        @Field("location_id")locationId: String?,
        @Field("address_id")addressId: String?,
        @FieldMap params: Map<String, String>
    ): Call<SaveLocationResponse>

    /**
     * The address arrives wrapped in a GenericResponse, which UserAddressCallback unwraps.
     */
    @GET("order/address/get_user_address.json")
    fun getUserAddress(@QueryMap params: MutableMap<String, String>, @Query("address_id") addressId: Int): Call<GenericResponse<PredictedAddressResponse>>

    /**
     * The device coordinates and accuracy are nullable, so any of them can be left out of the
     * request.
     */
    @GET("tabbed/user_locations/fetch_user_locations")
    fun fetchUserLocations(@Query("device_lat") deviceLat: Double?,
                           @Query("device_lon") deviceLon: Double?,
                           @Query("horizontal_accuracy") horizontalAccuracy: Int?,
                           @QueryMap params: MutableMap<String, String>): Call<LocationListResponse>

    /**
     * The location to remove travels as a form field, while params travels in the query string.
     */
    @FormUrlEncoded
    @POST("tabbed/user_locations/remove_user_location")
    fun removeUserLocation(@QueryMap params: Map<String, String>,
                           @Field("location_id")locationId: Int): Call<StatusMessage>
}
