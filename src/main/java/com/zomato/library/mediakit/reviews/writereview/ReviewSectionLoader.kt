/*
 * Fetches a review section from a URL through the review API and reports start, success or failure
 * to an optional listener. Each fetch cancels the previous call first, so only the latest request
 * can reach the listener. A null URL cancels the old call, clears it and sends no callback at all.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.library.mediakit.reviews.api.ReviewApi
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import retrofit2.Call
import retrofit2.Response

class ReviewSectionLoader(var listener: LoadListener?) {

    interface LoadListener {
        fun onStart()
        fun onSuccess(list: List<ReviewSectionItem>?)
        fun onFailure()
    }

    val api: ReviewApi = ZomatoNetworkHelper.createService(ReviewApi::class.java)
    var call: Call<ReviewSectionItem>? = null

    fun fetch(text: String, url: String?) {
        call?.cancel()
        val newCall = url?.let { api.getReviewSectionByUrl(it, text) }
        call = newCall

        if (newCall != null) {
            listener?.onStart()

            newCall.enqueue(object : BaseRetrofitCallback<ReviewSectionItem>() {
                override fun onResponseImpl(
                    call: Call<ReviewSectionItem>?,
                    response: Response<ReviewSectionItem>?
                ) {
                    // A response whose raw HTTP status is not successful goes down the failure
                    // path; a successful response with a null body produces no callback.
                    if (response?.raw()?.isSuccessful == false) {
                        onFailureImpl(call, null)
                        return
                    }
                    val body = response?.body()
                    if (body != null) {
                        listener?.onSuccess(body.items)
                    }
                }

                override fun onFailureImpl(call: Call<ReviewSectionItem>?, t: Throwable?) {
                    // Cancellation caused by a newer fetch stays silent, so the listener hears
                    // onFailure only for other errors.
                    if (t?.message == "Canceled" || call?.isCanceled == true) {
                        return
                    }
                    listener?.onFailure()
                }
            })
        }
    }
}
