/*
 * Turns a sub-order toggle request and the current page model into a list of DineRvChange updates.
 */
package com.library.zomato.ordering.dine.history.orderDetails.domain

import com.library.zomato.ordering.dine.commons.DineRvChange
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel

interface DineHistoryCurator {
    fun curate(request: HistoryActionRequest.ToggleSubOrder, currentPageModel: DineHistoryPageModel): List<DineRvChange>
}
