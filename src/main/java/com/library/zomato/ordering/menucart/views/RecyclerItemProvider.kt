/*
 * Lets the span-configured grid layout manager read the data item at a position from the recycler
 * view's current adapter; if that adapter is not a UniversalAdapter, the lookup returns null.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class RecyclerItemProvider(val recyclerView: ZTouchInterceptRecyclerView) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return (recyclerView.adapter as? UniversalAdapter)?.getItem(position)
    }
}
