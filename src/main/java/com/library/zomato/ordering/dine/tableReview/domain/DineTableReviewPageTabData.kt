/*
 * Holds one review tab: its title and the recycler rows built for it.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class DineTableReviewPageTabData(
    val title: ZTextData,
    val items: List<UniversalRvData>
)
