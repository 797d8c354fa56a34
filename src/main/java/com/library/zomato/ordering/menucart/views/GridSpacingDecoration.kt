/*
 * Sets item offsets so grid columns share horizontal spacing evenly, with vertical gaps between
 * rows and, when includeEdge is set, around the outer edges.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spanCount: Int, private val spacing: Int, private val verticalSpacing: Int, private val includeEdge: Boolean)
    : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column
        if (includeEdge) {
            // Uses integer division. For example, spanCount 3 and spacing 30 give left/right
            // offsets of 30/10, 20/20 and 10/30. Every gap between neighbours then sums to 30, and
            // the outer edges get 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) { // top edge
                outRect.top = verticalSpacing
            }
            outRect.bottom = verticalSpacing // item bottom
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = verticalSpacing // item top
            }
        }
    }
}
