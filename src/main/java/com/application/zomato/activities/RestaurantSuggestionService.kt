/*
 * Declares Retrofit endpoints that return restaurant lists parsed into
 * GsonParser.RestaurantsContainer. Callers get an unexecuted Call and must enqueue or execute it
 * themselves. Both requests are POSTs that carry their parameters in the URL query rather than in
 * a body.
 */
package com.application.zomato.activities

import com.application.zomato.app.GsonParser
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RestaurantSuggestionService  {

    @POST("reviewsuggestions.json")
    fun fetchReviewSuggestions( @Query("city_id") cityId: Int,@QueryMap queryMap: Map<String, String>): Call<GsonParser.RestaurantsContainer>

    /**
     * Paging goes through start and count, and the queryMap entries are sent alongside the named
     * query parameters.
     */
    @POST("restaurant_suggestions_v2.json")
    fun fetchRestaurantSuggestions(@Query("city_id") cityId: Int,
                                   @Query("lat") lat: Double,
                                   @Query("lon") lon: Double,
                                   @Query("source") source: String,
                                   @Query("q") searchQuery: String,
                                   @Query("start") start: Int,
                                   @Query("count") count: Int,
                                   @Query("user_id") userId: String
    ,@QueryMap queryMap: Map<String, String>
    ): Call<GsonParser.RestaurantsContainer>

}
