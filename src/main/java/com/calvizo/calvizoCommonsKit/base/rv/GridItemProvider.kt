/*
 * Lets the grid layout manager's item lookup read the adapter item at a position from the
 * initializer's adapter.
 */
package com.calvizo.calvizoCommonsKit.base.rv

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager.ItemLookup

class GridItemProvider(val initializer: BaseRecyclerViewInitializerImpl<*>) : ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return initializer.universalAdapter.getItem(position)
    }
}
