/*
 * Lets the span-config grid layout manager fetch the item at an index from the fragment's adapter,
 * returning null when there is no adapter.
 */
package com.library.zomato.ordering.views.genericsnippetslist

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class UniversalRvItemProvider(private val fragment: GenericSnippetDialogFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(index: Int): Any? {
        return fragment.adapter?.getItem(index)
    }
}
