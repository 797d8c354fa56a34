package com.application.zomato.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Span lookup for the fragment's adapter: the grid reads each position's item from it.
 */
class HomeListSpanConfigProvider(
    private val fragment: HomeListGenericHeaderFragment,
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter.getItem(position)
    }
}
