/*
 * Lets the span-configured grid layout manager read the data item at a position from the
 * fragment's cartAdapter.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GridItemProvider(
    private val fragment: BaseCartFragment
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int) = fragment.cartAdapter.getItem(position)

}
