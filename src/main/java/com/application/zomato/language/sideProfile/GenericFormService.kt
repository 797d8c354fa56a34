/*
 * Declares the Retrofit call that fetches user info for the form, with a full URL and query map
 * given per request.
 */
package com.application.zomato.language.sideProfile

import com.library.zomato.commonskit.ZomatoNetworkHelper
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url
import unnamed.ComposeUtils

interface GenericFormService {
    @GET
    suspend fun fetchInfo(
        @Url url: String,
        @QueryMap query: Map<String, String>
    ): GenericFormResponse?

    object Endpoints {
        // Built once, when Endpoints is first used, by joining getApiKey() with the path; @Url
        // then replaces Retrofit's base URL.
        val USER_INFO_URL: String = ComposeUtils.concat(ZomatoNetworkHelper.getApiKey(), "gw/user/v2/info")
    }
}
