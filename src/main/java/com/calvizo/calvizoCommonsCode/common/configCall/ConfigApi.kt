package com.calvizo.calvizoCommonsCode.common.configCall

import com.calvizo.calvizoCommonsCode.common.models.PrimaryConfigData
import com.calvizo.calvizoCommonsCode.common.models.SecondaryConfigData
import retrofit2.http.f
import retrofit2.http.j
import retrofit2.http.t

interface ConfigApi {

    /**
     * The version and nearest-address flag are always required, while prevLat and prevLon may be
     * null.
     */
    @f("v2/services/consumerappupdate/")
    suspend fun getConsumerAppUpdate(
        @j params: Map<String, String>,
        @t("consumer_app_android_version") consumerAppAndroidVersion: String,
        @t("fetch_nearest_addresses") fetchNearestAddresses: Boolean,
        @t("prev_lat") prevLat: String?,
        @t("prev_lon") prevLon: String?
    ): PrimaryConfigData?

    @f("v2/services/secondary-data/")
    suspend fun getSecondaryData(
        @t("offers_last_visit_ts") offersLastVisitTs: String,
    ): SecondaryConfigData?

}
