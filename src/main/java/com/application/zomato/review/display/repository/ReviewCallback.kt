/*
 * Turns the result of a review fetch into listener calls on the given repository. Only a
 * successful HTTP status with a non-null body reaches onReviewsLoaded, and every other outcome,
 * including transport failures, becomes onError.
 */
package com.application.zomato.review.display.repository

import com.library.zomato.ordering.data.ReviewApiResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewCallback(val repository: ReviewDisplayRepository) : Callback<ReviewApiResponseModel> {
    override fun onFailure(call: Call<ReviewApiResponseModel>, t: Throwable) {
        repository.listener.onError()
    }

    override fun onResponse(call: Call<ReviewApiResponseModel>, response: Response<ReviewApiResponseModel>) {
        val resData = response.body()
        if (response.raw().isSuccessful && resData != null) {
            repository.listener.onReviewsLoaded(resData)
        } else {
            repository.listener.onError()
        }
    }
}
