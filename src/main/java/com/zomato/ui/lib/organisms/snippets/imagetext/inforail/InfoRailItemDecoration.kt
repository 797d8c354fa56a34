/*
 * Adds horizontal gaps between items of a RecyclerView rail: page-side spacing before the first
 * item and after the last, and micro spacing after every other item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class InfoRailItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Without a UniversalAdapter the item count is unknown, so only the offsets from super
        // apply.
        val adapter = parent.adapter as? UniversalAdapter ?: return
        // Page side spacing on the outer edges, micro spacing between items
        if (position == 0) {
            outRect.left = getDimenPixels(R.dimen.sushi_spacing_page_side, view.context)
        }
        // A single-item list takes both branches: position 0 is also the last, so that item gets
        // page-side spacing on both sides.
        if (position == adapter.items.size - 1) {
            outRect.right = getDimenPixels(R.dimen.sushi_spacing_page_side, view.context)
        } else {
            outRect.right = getDimenPixels(R.dimen.sushi_spacing_micro, view.context)
        }
    }
}
