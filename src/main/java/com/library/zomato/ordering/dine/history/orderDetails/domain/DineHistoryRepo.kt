/*
 * Contract for the history screen's store: it exposes the page model as LiveData and a query map,
 * and takes action requests, results and errors.
 */
package com.library.zomato.ordering.dine.history.orderDetails.domain

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel

interface DineHistoryRepo {
    val pageModel: LiveData<DineHistoryPageModel>

    val deeplinkQueryMap: Map<String, String>

    fun handleActionError(action: DineHistoryEvent)

    fun handleActionResult(result: HistoryActionResult)

    fun handleActionRequest(request: HistoryActionRequest)
}
