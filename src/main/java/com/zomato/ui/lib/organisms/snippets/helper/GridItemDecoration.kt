package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/**
 * Spacing for a grid (or linear) list: each item whose adapter position passes [shouldAddSpacing]
 * gets a gap of sushi_spacing_base before it along the scroll direction (start edge for a
 * horizontal list, mirrored for RTL; top edge for a vertical one). By default every item gets it.
 */
class GridItemDecoration @JvmOverloads constructor(
    context: Context,
    private val shouldAddSpacing: (Int) -> Boolean = { true }
) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || !shouldAddSpacing(position)) return
        if (parent.layoutManager?.canScrollHorizontally() == true) {
            if (ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                outRect.right = spacing
            } else {
                outRect.left = spacing
            }
        } else {
            outRect.top = spacing
        }
    }
}
