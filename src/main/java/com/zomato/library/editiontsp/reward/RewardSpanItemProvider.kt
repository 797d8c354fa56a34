/*
 * Lets the grid layout manager fetch the item at a position from the fragment's adapter, so span
 * choices can depend on the item.
 */
package com.zomato.library.editiontsp.reward

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class RewardSpanItemProvider(
    val fragment: EditionRewardFragment
) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
