/*
 * Resolves grid positions to list items for the span layout manager by asking the fragment's
 * current adapter, and returns null when the fragment has no adapter.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemAtPositionProvider(val fragment: WriteReviewFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position) as UniversalRvData?
    }
}
