/*
 * Declares the suspend call that loads page data from request parameters.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageData

interface DineTableReviewPageFetcher {
    suspend fun getPageData(requestParams: Map<String, String>): DineTableReviewPageData
}
