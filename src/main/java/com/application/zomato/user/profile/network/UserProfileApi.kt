/*
 * Declares Retrofit endpoints that fetch a user's details, by id or by full URL, and the unread
 * notification count. Methods returning Call do nothing until the caller executes or enqueues
 * them. The suspend variants return a Response, which reports HTTP errors through its status code
 * rather than by throwing.
 */
package com.application.zomato.user.profile.network

import com.application.zomato.data.User
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.notifications.receivers.pushreceiver.UnreadCountResponse2
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import unnamed.ComposeUtils

interface UserProfileApi {

    /**
     * The browser_id query parameter is sent alongside every entry of the params map.
     */
    @GET("userdetails.json/{user_id}")
    fun getUserDetailsForBrowser(
        @Path("user_id") userId: Int,
        @Query("browser_id") browserId: Int,
        @QueryMap params: Map<String, String>
    ): Call<User>

    @GET("userdetails.json/{user_id}")
    fun getUserDetails(@Path("user_id") String: Int, @QueryMap params: Map<String, String>): Call<User>

    @GET("userdetails.json/{user_id}")
    suspend fun getUserDetailsSuspend(
        @Path("user_id") String: Int,
        @QueryMap params: Map<String, String>
    ): Response<User>

    @GET("get_unread_notification_count.json")
    fun getUnreadNotificationCount(@QueryMap queryParams: Map<String, String>): Call<UnreadCountResponse2>

    @GET
    fun getUserByUrl(@Url url: String): Call<User>

    @GET
    suspend fun fetchUserByUrl(@Url url: String): Response<User>

    companion object {
        // Computed once, when the companion is first initialized, so it keeps the API key returned
        // at that moment.
        val GW_USER_INFO_URL: String =
            ComposeUtils.concat(ZomatoNetworkHelper.getApiKey(), "gw/user/info?source=edit_profile")
    }
}
