/*
 * Declares the Retrofit call that posts a form-encoded request for a restaurant's reviews. res_id
 * and queryMap go into the URL, while filters, postback_params and bodyMap go into the form body,
 * where a null postback_params is left out.
 */
package com.application.zomato.review.display.network

import com.library.zomato.ordering.data.ReviewApiResponseModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ReviewsService {
    @FormUrlEncoded
    @POST("search/reviews.json")
    fun fetchReviews(
            @Query("res_id") id: Int,
            @Field("filters") filters: String,
            @Field("postback_params") postbackParams: String?,
            @FieldMap bodyMap: Map<String, String>,
            @QueryMap queryMap: Map<String, String>): Call<ReviewApiResponseModel>
}
