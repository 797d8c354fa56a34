/*
 * Lets the grid layout manager fetch the item at a position from the fragment's adapter.
 */
package com.zomato.edition.cardsuccess

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class EditionCardSuccessSpanItemProvider(val fragment: EditionCardSuccessFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        // Reads the adapter live, so positions follow its current list.
        return fragment.adapter.getItem(position)
    }
}
