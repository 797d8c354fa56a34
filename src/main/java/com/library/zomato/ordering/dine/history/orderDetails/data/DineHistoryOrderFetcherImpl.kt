package com.library.zomato.ordering.dine.history.orderDetails.data

import com.library.zomato.ordering.dine.DineApiService
import com.library.zomato.ordering.dine.history.DineHistoryOrderPageData
import com.library.zomato.ordering.dine.history.orderDetails.domain.DineHistoryOrderFetcher

/** Fetches a past dine-in order's details; errors of the call reach the caller. */
class DineHistoryOrderFetcherImpl(private val service: DineApiService) : DineHistoryOrderFetcher {
    override suspend fun fetchOrder(queryMap: HashMap<String, String>): DineHistoryOrderPageData =
        service.fetchOrderDetails(queryMap)
}
