/*
 * Lets the grid layout manager look up the item at a position through the fragment's current
 * adapter, returning null while there is no adapter.
 */
package com.application.zomato.zplv2.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class AdapterItemProvider(private val fragment: ZPLMatchFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }
}
