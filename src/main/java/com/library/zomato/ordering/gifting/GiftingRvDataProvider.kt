/*
 * Gives the span grid layout manager each position's item from the fragment's adapter, or null
 * while that adapter is null.
 */
package com.library.zomato.ordering.gifting

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager.ItemLookup

class GiftingRvDataProvider(val fragment: GiftingFragment) : ItemLookup {
    override fun getItemAtPosition(position: Int): Any? =
            fragment.adapter?.getItem(position)
}
