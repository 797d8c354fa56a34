/*
 * Declares a Retrofit POST endpoint that deletes one review, with the review id placed into the
 * URL path.
 */
package com.zomato.ui.android.snippets.network

import com.zomato.zdatakit.userModals.ReviewDeleteResponse
import retrofit2.Call
import retrofit2.http.Path
import retrofit2.http.POST

interface ReviewDeleteService {
    @POST("delete_review.json/{reviewId}")
    fun deleteReview(@Path("reviewId") reviewId: String): Call<ReviewDeleteResponse.Container>
}
