/*
 * Forwards a recommended-item scroll event to the fragment's recommendation holder. It passes
 * along the fragment's adapter, recycler view and UI helper, and scheduleItemScroll does the
 * actual work.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData

class RecommendedItemScrollAction(private val fragment: MenuTabFragment) : (RecommendedItemScrollData) -> Unit {
    override fun invoke(positionItemsPair: RecommendedItemScrollData) {
        fragment.recommendationHolder.scheduleItemScroll(fragment.universalAdapter, fragment.recyclerView, positionItemsPair, fragment.menuCartUiHelper)
    }
}
