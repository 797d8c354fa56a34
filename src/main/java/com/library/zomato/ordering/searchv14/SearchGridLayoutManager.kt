/*
 * Grid layout manager for search results that divides each row into 12 spans, sizes items through
 * the fragment's SpanLookup and turns off predictive item animations.
 */
package com.library.zomato.ordering.searchv14

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SearchGridLayoutManager(context: Context,
                              spanLookup: SearchV14Fragment.SpanLookup
) : SpanLayoutConfigGridLayoutManager(
    context,
    spanCount = 12,
    itemLookup = spanLookup
) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
