/*
 * Declares the Retrofit endpoints for a restaurant's editorial review: a form-encoded POST that
 * sends a merchant action for a restaurant id, and a GET that fetches the review with image sizes
 * as query parameters.
 */
package com.application.zomato.newRestaurant.editorialReview.model.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Query

interface EditorialReviewApi {
    /**
     * The action goes in the form body, while the headers map is added to the URL as query
     * parameters despite its name.
     */
    @POST("editorial_review_merchant/{res_id}")
    @FormUrlEncoded
    fun postEditorialReviewAction(
        @Path("res_id") resId: Int,
        @Field("action") action: Int,
        @QueryMap headers: Map<String, String>
    ): Call<ResponseBody>

    @GET("editorial_review/{res_id}")
    fun getEditorialReview(
        @Path("res_id") resId: Int,
        @Query("width_full") widthFull: Int,
        @Query("height_full") heightFull: Int,
        @Query("width_half") widthHalf: Int,
        @Query("height_half") heightHalf: Int,
        @Query("product_image_height") productImageHeight: Float,
        @QueryMap headers: Map<String, String>?
    ): Call<EditorialReviewResponse>
}
