/*
 * Loads the payment status for one order and publishes it through resultLiveData, and posts visit
 * feedback as a separate call. fetchData sets loading, enqueues the request, and reports success
 * only when the body's status is "success". Every other outcome, except a cancelled call, becomes
 * an error and a failure tracking event. postFeedback cancels any pending rating call, builds its
 * form fields from GoldFeedbackConfig and enqueues a PostFeedbackCallback.
 */
package com.application.zomato.zomatoPay.success.repo

import androidx.lifecycle.MutableLiveData

import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.red.nitro.goldRating.network.GoldRatingApi
import com.application.zomato.red.nitro.goldRating.network.GoldRatingResponse
import com.application.zomato.zomatoPay.ZomatoPayTrackingHelper
import com.application.zomato.zomatoPay.success.models.ZomatoPaySuccessData
import com.application.zomato.zomatoPayV2.ZomatoPayV2Api
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.utils.NetworkUtils

import retrofit2.Call
import retrofit2.Response

import java.util.HashMap

class ZomatoPaySuccessRepositoryImpl(
        val orderId: String,
        val source: String?
) : ZomatoPaySuccessRepository {

    val zomatoPayApi: ZomatoPayV2Api = ZomatoNetworkHelper.createService(ZomatoPayV2Api::class.java)
    val goldService: GoldRatingApi = ZomatoNetworkHelper.createService(GoldRatingApi::class.java)
    override val resultLiveData = MutableLiveData<Resource<ZomatoPaySuccessData>>()
    private var dataCall: Call<ZomatoPaySuccessData>? = null
    private var ratingCall: Call<GoldRatingResponse.ResponseWrapper>? = null

    /**
     * Makes the page-load success event fire at most once per repository, even if fetchData runs
     * and succeeds again.
     */
    private var trackingSent: Boolean = false

    override fun postFeedback(visitType: Int, rating: Int) {
        // An earlier rating call that is not yet cancelled is cancelled before a new call replaces
        // it.
        ratingCall?.takeIf { !it.isCanceled }?.let {
            it.cancel()
        }
        // The visit type picks the field keys. For rating 4 with shouldPostRating true, params
        // hold the feedback id under feedbackFieldKey and "4" under ratingFieldKey. When
        // shouldPostRating is false, the rating is left out.
        val config = GoldFeedbackConfig.createVisitRatingConfig(visitType)
        val params = HashMap<String, String>()
        params[config.feedbackFieldKey] = config.feedbackId.toString()
        if (config.shouldPostRating) {
            params[config.ratingFieldKey] = rating.toString()
        }
        // The call is kept in ratingCall so the next postFeedback can cancel it.
        ratingCall = goldService.postPath(
            "red/post_visit_review.json",
            params,
            NetworkUtils.getLocaleParams()
        )
        ratingCall?.enqueue(PostFeedbackCallback())
    }

    override fun fetchData() {
        // Loading is published before the request, so observers see it until a callback replaces
        // it.
        resultLiveData.value = Resource.loading()
        dataCall = zomatoPayApi.fetchPaymentStatus(orderId, source ?: "", NetworkUtils.getLocaleParams())
        dataCall?.enqueue(object: BaseRetrofitCallback<ZomatoPaySuccessData>() {
            override fun onResponseImpl(call: Call<ZomatoPaySuccessData>?, response: Response<ZomatoPaySuccessData>?) {
                val data = response?.body()?.takeIf { it.status == "success" }
                if(data != null) {
                    if(!trackingSent) {
                        trackingSent = true
                        ZomatoPayTrackingHelper.trackTransactionPageLoadSuccessEvent(orderId, source, data.trackingDataList)
                    }
                    resultLiveData.value = Resource.success(data)
                } else {
                    ZomatoPayTrackingHelper.trackTransactionLoadFailureEvent(orderId, source)
                    resultLiveData.value = Resource.error()
                }
            }
            override fun onFailureImpl(call: Call<ZomatoPaySuccessData>?, throwable: Throwable) {
                // A cancelled call leaves resultLiveData at its last value and sends no failure
                // event.
                if(call?.isCanceled() == true) return
                ZomatoPayTrackingHelper.trackTransactionLoadFailureEvent(orderId, source)
                resultLiveData.value = Resource.error()
            }
        })
    }
}
