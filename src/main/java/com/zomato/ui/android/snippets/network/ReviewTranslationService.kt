/*
 * Declares two Retrofit calls, one fetching a review's translation and one posting feedback on a
 * translation, and each takes an extra map of query parameters.
 */
package com.zomato.ui.android.snippets.network

import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.QueryMap
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ReviewTranslationService {
    /**
     * review_id is sent as a query parameter, and every entry in params is added to the query
     * string alongside it.
     */
    @GET("review/translate")
    fun getReviewTranslation(
        @Query("review_id") reviewId: String,
        @QueryMap params: Map<String, String>
    ): Call<ReviewTranslationResponse>

    /**
     * FormUrlEncoded puts the Field values in a form body, while params still go into the URL
     * query string.
     */
    @POST("translation/feedback")
    @FormUrlEncoded
    fun submitTranslationFeedback(
        @Field("entity_id") entityId: String,
        @Field("entity_type") entityType: String,
        @Field("source_language") sourceLanguage: String,
        @Field("target_language") targetLanguage: String,
        @Field("provider") provider: String,
        @Field("feedback") feedback: Int,
        @QueryMap params: Map<String, String>
    ): Call<ReviewTranslationFeedbackResponse>
}
