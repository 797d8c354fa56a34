/*
 * Declares the Retrofit endpoint that POSTs device info as the JSON body to
 * /{gateway}/{service}/device-info and returns the whole Response, so callers check the HTTP
 * status themselves.
 */
package com.zomato.karma.network

import com.zomato.karma.deviceInfo.DeviceInfoData
import com.zomato.karma.deviceInfo.KarmaInfoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface KarmaNetworkApi {

    @POST("/{gateway}/{service}/device-info")
    suspend fun postDeviceInfo(
        @Path("gateway") gateway: String,
        @Path("service") service: String,
        @Body requestBody: DeviceInfoData
    ): Response<KarmaInfoResponse>
}
