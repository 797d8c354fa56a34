/*
 * Declares a Retrofit GET that requests a location image from a url given per call, sending lat,
 * long and conversationId as query parameters.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.response.LocationImageResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface LocationImageService {

    @GET
    suspend fun getLocationImage(
        @Url url: String,
        @Query("lat") lat: Double,
        @Query("long") long: Double,
        @Query("conversationId") conversationId: String
    ): Response<LocationImageResponse>
}
