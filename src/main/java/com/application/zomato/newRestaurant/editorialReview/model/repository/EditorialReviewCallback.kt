/*
 * Receives the editorial review reply and copies it into the repository. A 2xx reply stores the
 * review and restaurant, clears the pending flag and calls onCancel, then logs a page-load event
 * if a restaurant came back; any other reply or a network failure calls onError with an empty
 * message.
 */
package com.application.zomato.newRestaurant.editorialReview.model.repository

import com.application.zomato.newRestaurant.editorialReview.model.network.EditorialReviewResponse
import com.zomato.ui.android.zvideo.SneakPeekTracker
import retrofit2.Callback
import retrofit2.Call
import retrofit2.Response

class EditorialReviewCallback(private val repo: EditorialReviewRepository) : Callback<EditorialReviewResponse?>{
    override fun onFailure(call: Call<EditorialReviewResponse?>, t: Throwable) {
        repo.listener?.onError("")
    }

    override fun onResponse(call: Call<EditorialReviewResponse?>, response: Response<EditorialReviewResponse?>) {
        if(response.isSuccessful) {
            repo.editorialReview = response.body()?.editorialReview
            repo.restaurant = response.body()?.restaurant
            // Clearing the flag stops later calls to fetchEditorialReview from sending onDismiss
            // again.
            repo.isReviewPending = false
            repo.listener?.onCancel()
            repo.restaurant?.let {
                SneakPeekTracker.trackEvent(
                    "sneak_peek_detail_page_load",
                    repo.restaurant?.id!!.toString(),
                    "",
                    if(repo.fromRestaurantPage) "restaurant" else "homepage"
                )
            }
        } else {
            repo.listener?.onError("")
        }
    }

}
