/*
 * Retrofit declarations for posting feedback maps: one call targets a fixed relative path, the
 * other a caller-supplied URL, and the companion holds a prebuilt page URL.
 */
package com.library.zomato.ordering.feedback.repo

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.feedback.data.FeedbackResponse
import com.library.zomato.ordering.feedback.data.SubmitFeedbackResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import unnamed.ComposeUtils

interface FeedbackApi {
    @POST("postorderfeedback")
    fun submitFeedback(
        @Body request: HashMap<String, Any>
    ): Call<SubmitFeedbackResponse>

    @POST
    fun submitFeedbackToUrl(
        @Url url: String,
        @Body request: HashMap<String, Any>
    ): Call<FeedbackResponse>

    companion object FeedbackEndpoints {
        // Built once, when the companion is first touched, so later changes to what getApiKey
        // returns are not picked up.
        val addFeedbackPageUrl: String = ComposeUtils.concat(
            ZomatoNetworkHelper.getApiKey(),
            "gw/feedback/add-feedback-page")
    }

}
