/*
 * Item lookup for the span grid layout manager: returns the landing fragment adapter's item at a
 * position, or null when no adapter is set.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class LandingPageItemProvider(val landingFragment: GiftCardLandingPageFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return landingFragment.adapter?.getItem(position)
    }
}
