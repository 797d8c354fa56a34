/*
 * Retrofit endpoints for the user's cover photo. The GET lists the available photos, and the
 * form-encoded POST selects one by sending its id as the ucp_id field.
 */
package com.application.zomato.user.cover.model

import com.application.zomato.user.cover.model.data.CoverPhotoSetResponse
import com.application.zomato.user.cover.model.data.CoverPhotosResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface CoverPhotoApi {
    @GET("user_cover_photo/get")
    fun getCoverPhoto(): Call<CoverPhotosResponse?>?

    @FormUrlEncoded
    @POST("user_cover_photo/set")
    fun setCoverPhoto(@Field("ucp_id") photoId: String?): Call<CoverPhotoSetResponse?>?
}
