/*
 * Lets the grid layout manager look up the item at a position in the fragment's adapter, returning
 * null when there is no adapter.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemAtPositionProvider(val target: AutoSuggestionV14Fragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return target.adapter?.getItem(position)
    }
}
