/*
 * Suspending source of history order page data, fetched with a map of string query parameters.
 */
package com.library.zomato.ordering.dine.history.orderDetails.domain

import com.library.zomato.ordering.dine.history.DineHistoryOrderPageData
import java.util.HashMap

interface DineHistoryOrderFetcher {
    suspend fun fetchOrder(queryMap: HashMap<String, String>): DineHistoryOrderPageData
}
