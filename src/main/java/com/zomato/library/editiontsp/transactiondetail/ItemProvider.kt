/*
 * Lets the grid layout manager read the item at a position from the fragment's shared adapter when
 * laying it out.
 */
package com.zomato.library.editiontsp.transactiondetail

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemProvider(val fragment: EditionTransactionDetailFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
