package com.application.zomato.user.network

import com.application.zomato.data.User
import com.application.zomato.user.bookmarks.BookmarksResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Lists hanging off a user: followers/follows, been-there places and bookmarks. Each list is a
 * page of count items from start.
 */
interface FollowApi {

    /**
     * relation is "followedBy", "follows" or "mutual-followers".
     */
    @GET("userdetails.json/{user_id}")
    fun getFollowList(
        @Path("user_id") userId: Int,
        @Query("browser_id") browserId: Int,
        @Query("type") relation: String,
        @Query("start") start: Int,
        @Query("count") count: Int,
        @QueryMap params: Map<String, String>
    ): Call<User>

    @GET("userdetails.json/{user_id}")
    fun getBeenHere(
        @Path("user_id") userId: Int,
        @Query("browser_id") browserId: Int,
        @Query("type") type: String,
        @Query("start") start: Int,
        @Query("count") count: Int,
        @QueryMap params: Map<String, String>
    ): Call<User>

    /**
     * queryParams are the parameters of the page's deeplink key, filters the selected filters.
     */
    @GET("bookmarks.json")
    fun fetchBookmarks(
        @QueryMap queryParams: Map<String, String>,
        @Query("q") query: String,
        @QueryMap filters: Map<String, String>,
        @QueryMap params: Map<String, String>,
        @Query("start") start: Int,
        @Query("count") count: Int
    ): Call<BookmarksResponse>

    @GET("userdetails.json/{user_id}")
    fun searchBookmarks(
        @Path("user_id") userId: Int,
        @Query("browser_id") browserId: Int,
        @Query("type") type: String,
        @Query("start") start: Int,
        @Query("count") count: Int,
        @Query("city_id") cityId: Int,
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("q") query: String?,
        @QueryMap filters: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Call<BookmarksResponse>
}
