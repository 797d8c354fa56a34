/*
 * Lets the span-aware grid layout manager fetch the row data at a position from the fragment's
 * adapter, giving null while that adapter is unset.
 */
package com.application.zomato.brandreferral.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemAtPositionProvider(@JvmField val fragment: BrandReferralFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }
}
