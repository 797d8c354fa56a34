/*
 * Lets the grid layout manager find the item at a position by reading it from the activity's
 * adapter.
 */
package com.library.zomato.ordering.referralScratchCard.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemPositionProvider(
    val activity: DetailedScratchCardActivity
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return activity?.adapter?.getItem(position)
    }
}
