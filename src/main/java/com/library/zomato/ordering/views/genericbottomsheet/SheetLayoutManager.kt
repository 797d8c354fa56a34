/*
 * Grid layout manager that looks items up via the given provider and sends every smooth scroll
 * through the sheet's one shared smooth scroller.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Grid layout manager that smooth-scrolls with the sheet's own smooth scroller. */
internal class SheetLayoutManager(
    itemProvider: SheetItemProvider,
    private val bottomSheet: GenericBottomSheet,
    context: Context
) : SpanLayoutConfigGridLayoutManager(context, itemLookup = itemProvider) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // The target is set first because the scroller reads it when started.
        bottomSheet.smoothScroller.targetPosition = position
        startSmoothScroll(bottomSheet.smoothScroller)
    }
}
