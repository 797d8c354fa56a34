/*
 * Lets the grid layout manager look up span settings by reading each position's item from the
 * fragment's adapter.
 */
package com.zomato.library.editiontsp.paybill

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemAtPositionProvider(private val fragment: EditionPayBillFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter.getItem(position)
}
