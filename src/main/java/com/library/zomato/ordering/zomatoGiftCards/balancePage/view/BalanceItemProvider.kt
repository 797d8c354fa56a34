/*
 * Lets the span-configured grid layout manager read the item at a position from the fragment's
 * adapter, and yields null while the adapter is unset.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class BalanceItemProvider(val fragment: GiftCardBalanceFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(index: Int): UniversalRvData? {
        return fragment.adapter?.getItem(index)
    }
}
