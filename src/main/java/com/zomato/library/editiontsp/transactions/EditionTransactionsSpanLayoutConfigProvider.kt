package com.zomato.library.editiontsp.transactions

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Lets the grid layout manager read each row's span config from the EditionTransactionsFragment's adapter.
 */
class EditionTransactionsSpanLayoutConfigProvider(val fragment: EditionTransactionsFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
