package com.library.zomato.ordering.dine.tableReview.data

import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewPageTabData

/** What the table review page shows: its tabs and the selected one. */
data class DineTableReviewPageModel(
    val tabDataList: List<DineTableReviewPageTabData>? = null,
    val selectedTabPos: Int = 0
)
