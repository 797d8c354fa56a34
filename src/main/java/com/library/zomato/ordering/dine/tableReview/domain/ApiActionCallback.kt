/*
 * Reacts to the outcome of an API action: when the call errors, or its response map carries status
 * "failed", it picks the failure entry from the item states and asks the view model's repo to
 * update the floating bar item at requestIndex. A successful call needs no work here.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import com.google.gson.internal.LinkedTreeMap
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewFloatingBarItemStateData
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.ui.atomiclib.data.action.ApiCallResultHandler

import kotlin.Pair

class ApiActionCallback(
    val itemStates: Map<String, DineTableReviewFloatingBarItemStateData>?,
    val apiActionData: Any?,
    val viewModel: DineTableReviewViewModelImpl,
    val requestIndex: Int
) : ApiCallResultHandler {
    override fun onResult(response: Any?) {
        // Responses that are not a Gson map are ignored, and so is any status other than "failed".
        val responseMap = response as? LinkedTreeMap<String, Any> ?: return
        responseMap.let {
            val status: String? = responseMap["status"] as? String
            if (status == "failed") {
                onError(Exception("Api call status failed"))
            }
        }
    }

    override fun onError(exception: Throwable?) {
        itemStates?.let { itemStateData ->
            apiActionData as ApiActionDataWithState
            itemStateData[apiActionData.failureState ?: ""]?.let { data ->
                // The repo turns the state into the strip's snippet data at that index.
                viewModel.repo.handleActionRequest(DineTableReviewActionRequest.UpdateFloatingBarData(requestIndex, data))
            }
        }
    }
}
