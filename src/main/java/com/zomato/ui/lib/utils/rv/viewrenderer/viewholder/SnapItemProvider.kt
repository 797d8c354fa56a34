package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData

/**
 * Provider class for accessing list items of a horizontal snap list
 *
 * This class implements the ItemLookup interface to provide item access
 * to the SpanLayoutConfigGridLayoutManager.
 * It bridges between the layout manager and the adapter.
 *
 * @param holder The view holder containing the horizontal list
 */
class SnapItemProvider(private val holder: BaseHorizontalListSnapViewHolder<BaseHorizontalSnapRvData>) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {

    /**
     * Retrieves the item at the specified position from the adapter
     *
     * @param position The position of the item to retrieve
     * @return The item at the specified position
     */
    override fun getItemAtPosition(position: Int): Any? =
        holder.getAdapter().getItem(position)
}
