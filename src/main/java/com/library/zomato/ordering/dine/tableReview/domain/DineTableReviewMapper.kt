/*
 * Converts fetched table review page data into per-tab row lists, into row changes for a sub-order
 * toggle, and into an optional floating action bar.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import com.library.zomato.ordering.dine.commons.DineRvChange
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel

interface DineTableReviewMapper {
    /**
     * pageModel is the current model, if any, and is read so that section expansion survives a
     * rebuild.
     */
    fun buildTabs(
        pageData: DineTableReviewPageData,
        pageModel: DineTableReviewPageModel?
    ): ArrayList<DineTableReviewPageTabData>

    fun buildSubOrderUpdates(
        request: DineTableReviewActionRequest.SubOrderToggle,
        currentModel: DineTableReviewPageModel
    ): List<DineRvChange>

    fun buildFloatingBar(pageData: DineTableReviewPageData): ZActionBarStripData?
}
