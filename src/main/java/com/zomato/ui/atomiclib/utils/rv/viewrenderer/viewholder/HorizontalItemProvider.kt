/*
 * Answers SpanLayoutConfigGridLayoutManager's item lookups by reading each position straight from
 * the holder's itemAdapter, so results follow that adapter's current contents.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class HorizontalItemProvider(val holder: HorizontalListViewHolder) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return holder.itemAdapter.getItem(position)
    }
}
