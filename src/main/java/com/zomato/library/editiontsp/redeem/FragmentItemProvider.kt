package com.zomato.library.editiontsp.redeem

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Lets the grid layout manager read the item at a position from the redeem fragment's adapter.
 * The fragment is fetched on each lookup.
 */
class FragmentItemProvider(private val fragment: () -> EditionRedeemFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? = fragment().adapter.getItem(position)
}
