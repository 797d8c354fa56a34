/*
 * Lets the grid layout manager look up the row data at a position from the fragment's adapter,
 * returning null while the adapter is absent.
 */
package com.application.zomato.genericcart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GenericCartGridItemProvider(val fragment: GenericCartFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }
}
