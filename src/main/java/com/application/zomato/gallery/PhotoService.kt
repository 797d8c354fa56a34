/*
 * Declares Retrofit calls for a photo's likes and comments; each returns an unexecuted Call that
 * the caller must execute or enqueue. The named @Query values and every queryMap entry all become
 * URL query parameters, with start and count selecting the page.
 */
package com.application.zomato.gallery

import com.application.zomato.data.ThanksLikesCollection
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PhotoService {
    @GET("get_photo_likes.json?")
    fun getPhotoLikes(
        @Query("photo_id") photo_id: String?,
        @Query("browser_id") browser_id: Int,
        @Query("start") start: Int, @Query("count") count: Int,
        @QueryMap queryMap: Map<String, String>
    ): Call<ThanksLikesCollection>

    /**
     * Same path and parameters as getPhotoLikes but sent as POST; no request body is declared, so
     * everything still travels in the query string.
     */
    @POST("get_photo_likes.json?")
    fun postPhotoLikes(
        @Query("photo_id") photo_id: String?,
        @Query("browser_id") browser_id: Int,
        @Query("start") start: Int, @Query("count") count: Int,
        @QueryMap queryMap: Map<String, String>
    ): Call<ThanksLikesCollection>

    @POST("photocomments.json?")
    fun postPhotoComments(
        @Query("photo_id") photo_id: String?,
        @Query("start") start: Int, @Query("count") count: Int,
        @QueryMap queryMap: Map<String, String>
    ): Call<ZPhotoDetails>
}
