package com.library.zomato.ordering.dine.tableReview.data

import com.library.zomato.ordering.dine.DineApiService
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewPageFetcher
import com.library.zomato.ordering.utils.toFormBuilder

/**
 * Sends the request params as a form body to the table view call. An empty body gives an empty
 * page, which the view model treats as a failed load (no tabs and no blocker).
 */
class DineTableReviewFetcherImpl(private val apiService: DineApiService) : DineTableReviewPageFetcher {

    override suspend fun getPageData(requestParams: Map<String, String>): DineTableReviewPageData {
        return apiService.fetchTableView(requestParams.toFormBuilder().build()) ?: DineTableReviewPageData()
    }
}
