/*
 * Declares the view model contract: the observable page model, query values from the deep link,
 * and entry points for action requests, their results, and errors with a fallback callback.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel

interface DineTableReviewViewModel {
    val pageModel: LiveData<DineTableReviewPageModel>
    val deeplinkQueryMap: Map<String, String>
    fun handleActionRequest(request: DineTableReviewActionRequest)
    fun handleActionResult(state: DineTableReviewViewState)
    fun handleActionError(event: DineTableReviewEvent, errorAction: () -> Unit)
}
