/*
 * Describes the screen states; TabsLoaded carries the built tabs and the optional floating action
 * bar.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData

sealed class DineTableReviewViewState {
    class TabsLoaded(
        val curatedTabList: List<DineTableReviewPageTabData>,
        val actionBar: ZActionBarStripData?
    ) : DineTableReviewViewState()
}
