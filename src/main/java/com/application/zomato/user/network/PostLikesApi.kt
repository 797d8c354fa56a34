/*
 * Retrofit GET requests for lists of people: follow suggestions for a city and one page of a
 * post's likers, with params adding extra query parameters.
 */
package com.application.zomato.user.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * No request goes out until the returned Call is executed or enqueued.
 */
interface PostLikesApi {

    @GET("follow_suggestions.json")
    fun fetchFollowSuggestions(
        @Query("count") count: Int,
        @Query("city_id") cityId: String,
        @QueryMap params: Map<String, String>
    ): Call<FollowSuggestionsResponse>

    /**
     * entityId is the post id, with a "REVIEW:" prefix for review posts.
     */
    @GET("likes.json")
    fun fetchLikes(
        @Query("start") start: Int,
        @Query("entity_id") entityId: String,
        @QueryMap params: Map<String, String>
    ): Call<PostLikesResponse>
}
