/*
 * Adds leadingSpacing to the left of the item at adapter position 0, but only when this decoration
 * is the RecyclerView's first registered decoration; otherwise the default zero offsets stay.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LeadingSpacingDecoration(var leadingSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // Meant to be paired with TrailingSpacingDecoration, which checks for index 1.
        val isLeadingItemDecoration: Boolean =
            parent.getItemDecorationAt(0) == this
        if (isLeadingItemDecoration && position == 0) {
            outRect.left = leadingSpacing
        }
    }
}
