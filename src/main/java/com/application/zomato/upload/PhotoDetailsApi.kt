/*
 * A Retrofit interface that posts photo details to photo.json/{photoId}. It sends user_id, detail
 * and city_id as query parameters, plus any extra pairs from params, and returns a Call that
 * yields ZPhotoDetails.
 */
package com.application.zomato.upload

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PhotoDetailsApi {

    @POST("photo.json/{photoId}")
    fun postPhotoDetails(
            @Path("photoId") photoId: String,
            @Query("user_id") userId: Int,
            @Query("detail") detail: String,
            @Query("city_id") cityId: Int,
            @QueryMap params: Map<String, String>): Call<ZPhotoDetails>

}
