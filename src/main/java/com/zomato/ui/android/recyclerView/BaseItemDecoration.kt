package com.zomato.ui.android.recyclerView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets the side insets of every row: a full-width row gets [spacing] on both sides, and the cells
 * of a grid row get [spacing] at the outer edges and [offset] between neighbouring cells.
 * Subclasses add the vertical gaps, using [sectionSpacing] between stacked rows of cells.
 */
open class BaseItemDecoration(private val spacing: Int, private val offset: Int) : RecyclerView.ItemDecoration() {

    val sectionSpacing: Int = offset

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val params = view.layoutParams as? GridLayoutManager.LayoutParams
        if (spanCount <= 1 || params == null || params.spanSize >= spanCount || params.spanIndex < 0) {
            outRect.left = spacing
            outRect.right = spacing
            return
        }
        // Each column takes the same share of the outer edges and inner gaps, so all cells keep
        // the same width: with 3 columns, spacing 30 and offset 12, the columns get 30/-2, 14/14
        // and -2/30, which leaves edges of 30 and gaps of 12.
        val totalInset = 2 * spacing + (spanCount - 1) * offset
        val first = params.spanIndex
        val last = first + params.spanSize - 1
        outRect.left = spacing + first * offset - first * totalInset / spanCount
        outRect.right = (last + 1) * totalInset / spanCount - spacing - last * offset
    }
}
