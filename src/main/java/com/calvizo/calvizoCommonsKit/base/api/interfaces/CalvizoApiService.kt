/*
 * Declares three generic Retrofit suspend calls that take their target address at call time
 * through @Url, because the verb annotations carry no path. GET sends an optional query map, while
 * POST and PATCH send an optional JSON body. Every call parses its response into
 * FetchApiResponseModel.
 */
package com.calvizo.calvizoCommonsKit.base.api.interfaces

import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface CalvizoApiService {

    @GET
    suspend fun getRequest(
        @Url url: String,
        @QueryMap queryParams: HashMap<String, String>?
    ): FetchApiResponseModel

    @POST
    suspend fun postRequest(
        @Url url: String,
        @Body body: JsonObject?
    ): FetchApiResponseModel

    @PATCH
    suspend fun patchRequest(
        @Url url: String,
        @Body body: JsonObject?
    ): FetchApiResponseModel
}
