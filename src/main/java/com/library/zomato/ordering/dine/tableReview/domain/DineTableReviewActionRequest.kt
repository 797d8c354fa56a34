/*
 * Defines the requests the table review screen sends: tab selection, sub-order toggle,
 * floating-bar item update and dismissal.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewFloatingBarItemStateData

sealed class DineTableReviewActionRequest {
    class TabSelected(val position: Int) : DineTableReviewActionRequest()
    /**
     * isExpanded is the header's state before the toggle; when it is true the mapper removes the
     * section rows, and when it is false it rebuilds them.
     */
    class SubOrderToggle(
        val subHeaderData: ZDineMenuSubOrderHeaderData,
        val index: Int,
        val isExpanded: Boolean
    ) : DineTableReviewActionRequest()
    class UpdateFloatingBarData(
        val index: Int,
        val stateData: DineTableReviewFloatingBarItemStateData
    ) : DineTableReviewActionRequest()
    object Dismiss : DineTableReviewActionRequest()
}
