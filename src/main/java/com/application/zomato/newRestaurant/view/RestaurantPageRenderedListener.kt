/*
 * Ends the restaurant-page render trace when invoked. It stops RES_PAGE_RENDERED in
 * PerfTraceManager, then closes the same trace in JumboPerfTrace as a dining restaurant page,
 * keyed by the repository's resId.
 */
package com.application.zomato.newRestaurant.view

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.common.JumboPerfTrace
import com.zomato.commons.perftrack.PerfTraceManager

class RestaurantPageRenderedListener(private val fragment: RestaurantFragment) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        PerfTraceManager.stopTrace("RES_PAGE_RENDERED", null)
        // If the view model or repository is null, the safe-call chain yields null, and toString
        // turns that into the text "null".
        JumboPerfTrace.endPageTrace("RES_PAGE_RENDERED",
            JumboPerfTrace.PageName.RES_PAGE,
            JumboPerfTrace.BusinessType.DINING, fragment.viewModel?.restaurantRepository?.resId.toString())
    }
}
