package com.zomato.library.editiontsp.cardtracking

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Lets the grid layout manager read each row's span config from the EditionCardTrackingFragment's adapter.
 */
class EditionCardTrackingSpanConfig(val fragment: EditionCardTrackingFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
