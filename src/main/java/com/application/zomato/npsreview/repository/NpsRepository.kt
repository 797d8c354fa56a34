/*
 * Sends a completed survey page to the backend through a Retrofit NpsService and reports the
 * outcome to the Listener given at construction. submitSurvey turns a map of question ids to
 * selected tags into an NpsRequestModel and enqueues it with pageCallback, so the result arrives
 * later as onPageLoaded or onError. Both callbacks follow one rule: a transport failure, a non-2xx
 * status or a null body becomes onError carrying DATA_SOURCE_PAGE or DATA_SOURCE_RATING, so the
 * listener can tell which request failed.
 */
package com.application.zomato.npsreview.repository

import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.application.zomato.npsreview.model.NPSPageModel
import com.application.zomato.npsreview.model.NpsRatingResponseModel
import com.application.zomato.npsreview.model.NpsRequestModel
import com.application.zomato.npsreview.model.NpsRequestModelObject
import com.application.zomato.npsreview.model.NpsSelectedTagsModel
import com.application.zomato.npsreview.service.NpsService
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NpsRepository(val listener: Listener) {

    companion object RepositoryCompanion {
        /**
         * These codes are passed to Listener.onError to name the request that failed.
         */
        const val DATA_SOURCE_PAGE = 1001
        const val DATA_SOURCE_RATING = 1002
    }

    val service: NpsService = ZomatoNetworkHelper.createService(NpsService::class.java)

    val pageCallback = object : Callback<NPSPageModel> {
        override fun onFailure(call: Call<NPSPageModel>, t: Throwable) {
            listener.onError(DATA_SOURCE_PAGE)
        }

        override fun onResponse(call: Call<NPSPageModel>, response: Response<NPSPageModel>) {
            // A status outside 200..299 is reported as an error before the body is looked at.
            if (!response.raw().isSuccessful) {
                listener.onError(DATA_SOURCE_PAGE)
                return
            }
            // A successful status with a null body, such as a 204 reply, still ends in onError, so
            // each response leads to exactly one listener call.
            response.body()?.let {
                listener.onPageLoaded(it)
            } ?: listener.onError(DATA_SOURCE_PAGE)
        }

    }

    val ratingCallback = object : Callback<NpsRatingResponseModel> {
        override fun onFailure(call: Call<NpsRatingResponseModel>, t: Throwable) {
            listener.onError(DATA_SOURCE_RATING)
        }

        override fun onResponse(call: Call<NpsRatingResponseModel>, response: Response<NpsRatingResponseModel>) {
            if (!response.raw().isSuccessful) {
                listener.onError(DATA_SOURCE_RATING)
                return
            }
            response.body()?.let {
                listener.onRatingResponse(it)
            } ?: listener.onError(DATA_SOURCE_RATING)
        }

    }


    @Suppress("UNCHECKED_CAST")
    fun submitSurvey(responses: Map<String, ArrayList<*>>?, pageNumber: Int, surveyId: String) {
        var items: ArrayList<NpsRequestModelObject>? = null
        responses?.let {
            items = ArrayList()
            for (key in it.keys) {
                // Map keys must be numeric question ids. A key like "12" becomes 12, while a
                // non-numeric key throws NumberFormatException and no request is sent.
                val tagQuestionId = key.toInt()
                // Entries with a null list are skipped. The cast to ArrayList<ReviewTagItemData>
                // is unchecked, so wrong element types only fail later, when the elements are
                // used.
                val tagsModel = it[key]?.let { tagClients ->
                    NpsSelectedTagsModel(
                        questionId = tagQuestionId,
                        selectedTags = tagClients as ArrayList<ReviewTagItemData>
                    )
                }
                tagsModel?.let { model ->
                    items?.add(NpsRequestModelObject("TAG_QUESTION", model))
                }
            }
        }
        // items stays null when responses is null and is an empty list when the map is empty. The
        // page that comes back is handled by pageCallback.
        val npsRequest = NpsRequestModel(pageNumber, surveyId, items)
        service.postSurvey(npsRequest, NetworkUtils.getLocaleParams()).enqueue(pageCallback)
    }

    interface Listener {
        fun onRatingResponse(response: NpsRatingResponseModel)
        fun onPageLoaded(page: NPSPageModel)
        fun onError(source: Int)
    }
}
