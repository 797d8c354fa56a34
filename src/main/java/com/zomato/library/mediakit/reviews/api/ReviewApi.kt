/*
 * Retrofit interface for review requests: one fetches a section from a full URL, the other fetches
 * a rating landing page.
 */
package com.zomato.library.mediakit.reviews.api

import com.zomato.library.mediakit.reviews.api.model.PostRatingResponseData
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ReviewApi {

    /**
     * The url argument replaces the relative path, and query is sent as the query parameter.
     */
    @GET
    fun getReviewSectionByUrl(@Url url: String, @Query("query") query: String): Call<ReviewSectionItem>

    /**
     * Each entry of meta becomes an extra query parameter beside res_id, rating and experience.
     */
    @GET("rating/landing_page")
    fun getRatingLandingPage(
        @Query("res_id") resId: Int,
        @Query("rating") rating: Int,
        @Query("experience") experience: String,
        @QueryMap meta: Map<String, String>?
    ): Call<PostRatingResponseData>
}
