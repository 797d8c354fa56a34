package com.zomato.library.editiontsp.misc.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Lets the grid layout manager read each row's span config from the EditionGenericBottomSheet's adapter.
 */
class EditionSpanLayoutConfigProvider(val fragment: EditionGenericBottomSheet) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
