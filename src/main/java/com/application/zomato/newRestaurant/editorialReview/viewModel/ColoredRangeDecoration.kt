/*
 * Paints colored backgrounds behind ranges of RecyclerView items and adds spacing below each
 * range. colorsByRange maps adapter-position ranges to color ints. getItemOffsets pads the bottom
 * of an item that ends a range. onDraw fills each visible child's decorated bounds, margins
 * included, with the color of the first range that contains it.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.recyclerView.BaseItemDecoration

open class ColoredRangeDecoration(val spacing: Int, offset: Int) : BaseItemDecoration(spacing, offset) {

    private val paint = Paint()
    private val bounds = Rect()
    /**
     * If ranges overlap, HashMap iteration order picks the color, because onDraw stops at the
     * first match.
     */
    var colorsByRange = HashMap<IntRange, Int>()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        for (range in colorsByRange.keys) {
            if (range.last == position) {
                // This overrides whatever bottom offset the base decoration set.
                outRect.bottom = spacing
                break
            }
        }
    }

    final override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(view)
            for (entry in colorsByRange.entries) {
                if (entry.key.contains(adapterPosition)) {
                    paint.color = entry.value
                    parent.getDecoratedBoundsWithMargins(view, bounds)
                    canvas.drawRect(bounds, paint)
                    break
                }
            }
        }

    }
}
