/*
 * Declares the Retrofit endpoints that load the home feed and related data. The two home fetches,
 * the access-token call and the play-game call return Call objects, which the caller must execute
 * or enqueue. The city-home, postback and tab-tag calls are suspend functions returning Response,
 * so they must run inside a coroutine, and the caller checks the status itself. Most endpoints
 * take their path as a @Url argument; only the token and play-game calls carry fixed paths.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.CalviZoAccessTokenData
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.TabTagData
import com.google.gson.JsonObject
import com.zomato.commons.network.LogResponseBody
import com.zomato.commons.network.NetworkAnnotation
import com.zomato.crystal.data.InstructionCommonResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface HomeApi {

    /**
     * Loads home by cell id and an optional address name. Nullable query values are left out of
     * the URL when null, and each QueryMap adds its entries as extra query parameters.
     */
    @NetworkAnnotation
    @GET
    @LogResponseBody(shouldLogResponseBody = true )
    fun fetchHome(@Url url: String,
                  @Query("cell_id") cellId: Long,
                  @Query("entity_name") userDefinedAddress: String?,
                  @Query("device_lat") autodetectLatitude: Double?,
                  @Query("device_lon") autodetectLongitude: Double?,
                  @QueryMap extraHeaders: Map<String, String>?,
                  @Query("did_show_tour") didShowTour: Int,
                  @Query("should_not_detect_nearby_address") shouldNotDetectNearbyAddress: Int,
                  @Query("location_type") locationType: String?,
                  @Query("horizontal_accuracy") accuracy: Int?,
                  @Query("is_gold_mode_on") isGoldModeOn: Int?,
                  @Query("is_gps_permission_denied") isgpsPermissionDenied: Boolean?,
                  @Query("is_precise_location_denied") isPreciseLocationDenied: Boolean?,
                  @Query("force_entity_title") forceEntityTitle: String?,
                  @Query("force_entity_subtitle") forceEntitySubTitle: String?,
                  @QueryMap locationTrackingExtraParams: Map<String, String>?,
                  @QueryMap extraTrackingParams: Map<String, String>?,
                  @Query("source") source: String?,
                  @Query("show_lang_bottom_sheet") showLangBottomSheet: Boolean?,
                  @Query("is_shared_location_flow") isSharedLocationFlow: Boolean?,
                  @Query("showing_diet_preferences") showingDietPref: Boolean?,
                  @Query("is_device_location_permission_denied") isDeviceLocationPermissionDenied: Boolean?
    ): Call<HomeData>

    /**
     * Loads home for explicit coordinates. lat, lon and the user-defined pair are non-null Doubles
     * and are always sent, while the device position and accuracy are optional.
     */
    @NetworkAnnotation
    @GET
    @LogResponseBody(shouldLogResponseBody = true )
    fun fetchHomeByLatLon(
        @Url url: String,
        @Query("cell_id") cellId: Long,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("device_lat") deviceLat: Double?,
        @Query("device_lon") deviceLon: Double?,
        @Query("user_defined_latitude") userDefinedLat: Double,
        @Query("user_defined_longitude") userDefinedLng: Double,
        @Query("did_show_tour") didShowTour: Int,
        @Query("is_manual_auto_detect") isAutoDetectFetch: Int,
        @Query("horizontal_accuracy") accuracy: Int?,
        @Query("timestamp") timestamp: String?,
        @Query("is_gold_mode_on") isGoldModeOn: Int?,
        @Query("is_gps_permission_denied") isgpsPermissionDenied: Boolean?,
        @Query("is_precise_location_denied") isPreciseLocationDenied: Boolean?,
        @QueryMap extraParams: Map<String, String>?,
        @QueryMap extraHeaders: Map<String, String>?,
        @Query("source") source: String?,
        @Query("show_lang_bottom_sheet") showLangBottomSheet: Boolean?,
        @Query("is_shared_location_flow") isSharedLocationFlow: Boolean?,
        @Query("should_not_detect_nearby_address") shouldNotDetectNearbyAddress: Int?,
        @Query("showing_diet_preferences") showingDietPref: Boolean?,
        @Query("is_device_location_permission_denied") isDeviceLocationPermissionDenied: Boolean?): Call<HomeData>

    /**
     * Posts a JSON body for a city's home. The token goes in the x-pas-token header, which
     * Retrofit leaves out when it is null.
     */
    @POST
    suspend fun fetchCityHome(
        @Url url: String,
        @Query("city_id") cityId: Int?,
        @QueryMap extraHeaders: Map<String, String>?,
        @Body requestBody: JsonObject,
        @Header("x-pas-token") pasToken: String?
    ): Response<HomeData>

    @FormUrlEncoded
    @POST
    suspend fun submitPostbackParams(
        @Url url: String,
        @Query("city_id") cityId: Int?,
        @Query("from_progress_value") fromProgressValue: Int?,
        @Field("postback_params") postbackParams: String?,
        @QueryMap extraHeaders: Map<String, String>?,
        @Header("x-pas-token") pasToken: String?
    ): Response<HomeData>

    /**
     * Uses a fixed absolute URL, so the client's base URL is ignored for this call.
     */
    @POST("https://api.example/gw/calvizo/auth/get-access-token")
    fun fetchCalviZoAccessToken(): Call<CalviZoAccessTokenData>

    /**
     * Fetches tab tags by posting a JSON body, with the same optional token header as the city
     * call.
     */
    @POST
    suspend fun fetchTabTags(
        @Url url: String,
        @Header("x-pas-token") pasToken: String?,
        @Body body: JsonObject
    ): Response<TabTagData>

    /**
     * The relative path resolves against the client's base URL, and the RequestBody is sent as
     * given.
     */
    @POST("/gw/reward/playgame")
    fun playGame(@Body body: RequestBody): Call<InstructionCommonResponse>
}
