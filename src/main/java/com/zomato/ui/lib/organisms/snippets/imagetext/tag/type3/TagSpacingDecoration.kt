/*
 * Sets the horizontal spacing around each tag pill from its adapter position and the adapter's
 * item count. Both outer edges of the row get page-side spacing, and each pill except the last
 * gets mini spacing on its right.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class TagSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // A parent whose adapter is not a UniversalAdapter gets no extra offsets.
        val adapter = parent.adapter as? UniversalAdapter ?: return

        // Page-side spacing at both ends of the row, mini spacing between items
        if(position == adapter.items.size - 1) {
            outRect.right = getDimenPixels(R.dimen.sushi_spacing_page_side, view.context)
            // A single-item list is both first and last, so it gets page-side spacing on both
            // sides. With three items, the offsets are page-side plus mini, then mini, then
            // page-side.
            if (position == 0) {
                outRect.left = getDimenPixels(R.dimen.sushi_spacing_page_side, view.context)
            }
        } else if (position == 0) {
            outRect.left = getDimenPixels(R.dimen.sushi_spacing_page_side, view.context)
            outRect.right = getDimenPixels(R.dimen.sushi_spacing_mini, view.context)
        } else {
            outRect.right = getDimenPixels(R.dimen.sushi_spacing_mini, view.context)
        }
    }
}
