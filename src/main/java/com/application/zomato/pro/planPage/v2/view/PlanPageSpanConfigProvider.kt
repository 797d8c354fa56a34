/*
 * Lets SpanLayoutConfigGridLayoutManager read the fragment adapter's item at a given position;
 * when the fragment has no adapter, every lookup returns null.
 */
package com.application.zomato.pro.planPage.v2.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class PlanPageSpanConfigProvider(
    private val fragment: ProPlanPageV2Fragment,
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }
}
