/*
 * Draws ribbon drawables across the gaps between RecyclerView items and reserves those gaps.
 * getItemOffsets adds a 12dp right offset to every item except the adapter's last one. onDrawOver
 * paints above the children and places a top ribbon and a bottom ribbon over each such gap. Both
 * ribbons take their size from the top drawable's intrinsic size.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.dpToPx

class RibbonDecoration(private val ctx: Context): RecyclerView.ItemDecoration() {
    private val ribbonTop = ContextCompat.getDrawable(ctx, R.drawable.ribbon)
    private val ribbonBottom = ContextCompat.getDrawable(ctx, R.drawable.ribbon_bottom)
    /**
     * Both sizes are 0 when the drawable is missing, which gives empty bounds.
     */
    private val ribbonWidth = ribbonTop?.intrinsicWidth ?: 0
    private val ribbonHeight = ribbonTop?.intrinsicHeight ?: 0
    override fun getItemOffsets(rect: Rect, v: View, parent: RecyclerView, s: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(v)

        if (position == RecyclerView.NO_POSITION) return
        val isLastItem = position == adapter.itemCount - 1
        // Add the offset only when it is not the last item in the sequence
        rect.right = if (isLastItem) 0 else ctx.dpToPx(12f).toInt()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        parent.children.forEach { view ->
            val position = parent.getChildAdapterPosition(view)
            // A child with no adapter position is skipped, and later children are still drawn.
            if (position == RecyclerView.NO_POSITION) return@forEach
            val isNotLastItem = position != adapter.itemCount - 1
            // Draw the ribbon only when it is not the last item in the sequence
            if(isNotLastItem) {
                // Starts 12dp left of the child's right edge, the same width as the gap, so the
                // ribbon begins over the item and runs into the space after it.
                val xPos = view.right - parent.context.dpToPx(12f).toInt()
                // Example with a 40px-high ribbon, paddingTop 0, paddingBottom 8 and 12dp equal to
                // 36px: the top ribbon spans y 36 to 68, because its height shrinks by the bottom
                // padding.
                val yTopPos = parent.paddingTop + parent.context.dpToPx(12f).toInt()
                ribbonTop?.let { drawable ->
                    val ribbonRect = Rect(xPos, yTopPos, xPos + ribbonWidth, yTopPos + ribbonHeight - parent.paddingBottom)
                    drawable.bounds = ribbonRect
                    drawable.draw(c)
                }

                // The bottom ribbon is anchored 12dp above the child's bottom edge, and its height
                // is reduced by the same bottom padding.
                val yBottomPos = view.bottom - parent.context.dpToPx(12f).toInt()
                ribbonBottom?.let { drawable ->
                    val ribbonRect = Rect(xPos, yBottomPos, xPos + ribbonWidth, yBottomPos + ribbonHeight - parent.paddingBottom)
                    drawable.bounds = ribbonRect
                    drawable.draw(c)
                }
            }
        }
    }
}
