/*
 * Adds trailingSpacing to the right of the adapter's last item, but only when this decoration is
 * registered at index 1 of the RecyclerView, right after a leading decoration; otherwise the
 * offsets stay zero.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class TrailingSpacingDecoration(
    var trailingSpacing: Int,
    private val adapter: UniversalAdapter?
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Without an adapter, no position can be recognised as the last one.
        adapter ?: return

        val position = parent.getChildAdapterPosition(view)
        val isDecorationAfterLeading: Boolean =
            parent.getItemDecorationAt(1) == this

        if (isDecorationAfterLeading && position == adapter.itemCount - 1) {
            outRect.right = trailingSpacing
        }
    }
}
