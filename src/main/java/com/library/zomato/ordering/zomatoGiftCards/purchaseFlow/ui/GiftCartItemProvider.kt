/*
 * Lets the span-configured grid layout manager fetch the item at a position directly from the
 * fragment's adapter, so span choices follow the adapter's data.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GiftCartItemProvider(
    private val fragment: GiftCartFragment,
) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
