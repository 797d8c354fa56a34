/*
 * Results reported to the repo; PageLoaded carries the fetched page data once loading succeeds.
 */
package com.library.zomato.ordering.dine.history.orderDetails.domain

import com.library.zomato.ordering.dine.history.DineHistoryOrderPageData

sealed class HistoryActionResult {

    class PageLoaded(val pageData: DineHistoryOrderPageData) : HistoryActionResult()
}
