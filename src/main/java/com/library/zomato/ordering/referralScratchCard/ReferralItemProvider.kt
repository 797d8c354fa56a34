/*
 * Lets the grid layout manager look up the item at a position from the fragment's adapter, giving
 * null when no adapter is attached.
 */
package com.library.zomato.ordering.referralScratchCard

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ReferralItemProvider(val fragment: ReferralScratchCardFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }

}
