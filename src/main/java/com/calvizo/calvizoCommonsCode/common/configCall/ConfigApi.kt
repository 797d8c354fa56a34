/*
 * Retrofit GET declarations for the two config endpoints. The primary call sends caller headers
 * along with the app version, a nearest-address flag and optional previous coordinates as query
 * values. The secondary call sends the last offers visit timestamp. Retrofit omits a query value
 * that is null.
 */
package com.calvizo.calvizoCommonsCode.common.configCall

import com.calvizo.calvizoCommonsCode.common.models.PrimaryConfigData
import com.calvizo.calvizoCommonsCode.common.models.SecondaryConfigData
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface ConfigApi {

    @GET("v2/services/consumerappupdate/")
    suspend fun getConsumerAppUpdate(
        @HeaderMap params: Map<String, String>,
        @Query("consumer_app_android_version") consumerAppAndroidVersion: String,
        @Query("fetch_nearest_addresses") fetchNearestAddresses: Boolean,
        @Query("prev_lat") prevLat: String?,
        @Query("prev_lon") prevLon: String?
    ): PrimaryConfigData?

    @GET("v2/services/secondary-data/")
    suspend fun getSecondaryData(
        @Query("offers_last_visit_ts") offersLastVisitTs: String,
    ): SecondaryConfigData?

}
