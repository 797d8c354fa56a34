/*
 * Gives the grid layout manager the item at a position, read from the fragment's adapter.
 */
package com.zomato.edition.waitlist

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemAtPositionProvider(private val fragment: EditionWaitlistFragment):SpanLayoutConfigGridLayoutManager.ItemLookup{
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
