/*
 * Abstracts a suspending fetch of page data from a query map, which may return null.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain

import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData

interface PageDataFetcher {
    suspend fun fetchPageData(queryParams: Map<String, String>): DinePaymentStatusPageData?
}
