package com.library.zomato.ordering.dine.paymentStatus.data

import com.library.zomato.ordering.dine.DineApiService
import com.library.zomato.ordering.dine.paymentStatus.domain.PageDataFetcher
import com.library.zomato.ordering.utils.OrderUtils

/**
 * The query map's keys and values become the form fields of the payment status page request.
 */
class DinePaymentStatusFetcherImpl(private val service: DineApiService) : PageDataFetcher {

    override suspend fun fetchPageData(queryParams: Map<String, String>): DinePaymentStatusPageData? =
        service.fetchPaymentStatusPage(OrderUtils.toFormBuilder(queryParams).build())
}
