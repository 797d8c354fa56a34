package com.library.zomato.ordering.dine.tableReview.data

import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewPageTabData

/** What the table review page shows: its tabs, the selected one and the floating action strip. */
data class DineTableReviewPageModel(
    val tabDataList: List<DineTableReviewPageTabData>? = null,
    val selectedTabPos: Int = 0,
    val actionBarData: ZActionBarStripData? = null
)
