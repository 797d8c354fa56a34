/*
 * Retrofit callback for the visit feedback post made by ZomatoPaySuccessRepositoryImpl. The
 * response body is not read, so the caller gets no result whether the post succeeds or fails.
 */
package com.application.zomato.zomatoPay.success.repo

import com.application.zomato.red.nitro.goldRating.network.GoldRatingResponse
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.BaseRetrofitCallback

import retrofit2.Call
import retrofit2.Response

class PostFeedbackCallback : BaseRetrofitCallback<GoldRatingResponse.ResponseWrapper>() {
    override fun onResponseImpl(
        call: Call<GoldRatingResponse.ResponseWrapper>?,
        response: Response<GoldRatingResponse.ResponseWrapper>?
    ) {
    }

    override fun onFailureImpl(call: Call<GoldRatingResponse.ResponseWrapper>?, throwable: Throwable) {
        // Failures go to CrashReporter unless the call was cancelled.
        if(call?.isCanceled() == true) return
        // Logging is the only trace a failed post leaves.
        CrashReporter.logException(throwable)
    }
}
