/*
 * Lets the grid layout manager fetch the item at an adapter position from the fragment's adapter,
 * yielding null while the fragment has no adapter.
 */
package com.application.zomato.tabbed.home.genericfragment

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(val fragment: GenericRvFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(pos: Int): UniversalRvData? {
        return fragment?.adapter?.getItem(pos)
    }
}
