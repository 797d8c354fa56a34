/*
 * Retrofit endpoint for one page of location videos: start and count select the page, null entity
 * or city ids are left out of the query, and the headers map adds extra query parameters.
 */
package com.application.zomato.newRestaurant.editorialReview.model.network

import com.application.zomato.newRestaurant.editorialReview.model.data.LocationVideosResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Query

interface LocationVideosApi {
    @GET("get_location_videos")
    fun getLocationVideos(
        @Query("entity_id") entityId: Int?,
        @Query("entity_type") entityType: String?,
        @Query("city_id") cityId: Int?,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("start") start: Int,
        @Query("count") count: Int,
        @QueryMap headers: Map<String, String>
    ): Call<LocationVideosResponse>
}
