/*
 * Retrofit endpoints for link resolution and email verification. Paths are relative to the base
 * URL of the service factory, and each method returns an unstarted Call that the caller must
 * execute or enqueue.
 */
package com.application.zomato.routers.network

import com.application.zomato.login.GuestLoginResponse
import com.application.zomato.routers.data.DeeplinkResponse
import com.application.zomato.routers.data.RedirectRequest
import com.application.zomato.routers.data.RedirectResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RouterApiService {

    @GET("app_deeplinks")
    fun getAppDeeplinks(@Query("web_url") webUrl: String): Call<DeeplinkResponse>

    @GET("digital_market/google_deferred_deeplink")
    fun getGoogleDeferredDeeplink(@Query("campaign_name") campaignName: String): Call<DeeplinkResponse>

    @POST("redirect_deeplink")
    fun redirectDeeplink(@Body request: RedirectRequest): Call<RedirectResponse>

    /**
     * The token is sent as a form field, while the extra map is appended to the query string.
     */
    @POST("user_login/verify_email")
    @FormUrlEncoded
    fun verifyEmail(
        @Field("token") token: String,
        @QueryMap params: Map<String, String>
    ): Call<GuestLoginResponse.GuestLoginResult>

}
