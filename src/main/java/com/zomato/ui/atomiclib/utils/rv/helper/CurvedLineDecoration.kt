/*
 * Draws a vertical guide line ending in a small curve beside each RecyclerView item whose data
 * implements LineStyleProvider with a non-null lineColor, and reserves room for that line.
 * getItemOffsets pads such items by the three insets. onDraw runs beneath the children and strokes
 * the line into that left padding, using one Paint that is reused across items and frames. Items
 * without a line style keep zero offsets and get nothing drawn.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CurvedLineDecoration @JvmOverloads constructor(
    var leftInset: Int = ResourceHelper.getDimensionSize(R.dimen.dimen_0),
    var rightInset: Int = ResourceHelper.getDimensionSize(R.dimen.dimen_0),
    var topInset: Int = ResourceHelper.getDimensionSize(R.dimen.dimen_0)
) : RecyclerView.ItemDecoration() {

    /**
     * Created on the first draw with STROKE style; after that, each item only updates its color
     * and width.
     */
    private var linePaint: Paint? = null
    /**
     * Used as the diameter of the curve's circle, so the curve grows with leftInset.
     */
    private val cornerRadius: Float = leftInset.toFloat()
    /**
     * Holds the bounds of the curve for the item currently being drawn.
     */
    private val arcRect: RectF = RectF()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Offsets are set only for items from a UniversalAdapter; in any other case the zero
        // offsets from super stay.
        val universalAdapter = parent.adapter as? UniversalAdapter ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val parent = universalAdapter.getItem(position) as UniversalRvData
        (parent as? LineStyleProvider)?.let {
            // A null color means no line, so no space is reserved and the offsets stay zero.
            if (it.lineColor == null) return
            outRect.left = leftInset
            outRect.right = rightInset
            outRect.top = topInset
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        var position: Int
        for (i in 0 until childCount) {
            val childAt = parent.getChildAt(i)
            position = parent.getChildAdapterPosition(childAt)
            if (position == RecyclerView.NO_POSITION) continue

            val universalAdapter = parent.adapter as? UniversalAdapter ?: return
            val data = universalAdapter.getItem(position) as UniversalRvData
            val styleProvider = (data as? LineStyleProvider)?.takeIf { it.lineColor != null }
            // continue if lineColor is null
                ?: continue

            // Color falls back to sushi_grey_300 and width to 4px when the provider returns null
            // for them.
            linePaint?.let {
                linePaint?.color = styleProvider.lineColor ?: ResourceHelper.getColor(R.color.sushi_grey_300)
                linePaint?.strokeWidth = styleProvider.lineStrokeWidth ?: 4f
            } ?: run {
                linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = styleProvider.lineColor ?: ResourceHelper.getColor(R.color.sushi_grey_300)
                    strokeWidth = styleProvider.lineStrokeWidth ?: 4f
                    style = Paint.Style.STROKE
                }
            }

            // A null value is treated as false, so the line stops at the curve.
            val shouldDrawFullHeightLine: Boolean = styleProvider.shouldDrawFullHeightLine ?: false

            // Example with leftInset 32, topInset 8, and a child at y 100 with height 60:
            // lineStartY is 92 and yCor is 30 + 8 + 92 = 130. The arc box runs from (16, 98) to
            // (48, 130). The line runs at x 16 from 92 down to 114, or down to 160 for full
            // height. Half the height uses integer division.
            linePaint?.let { paint ->
                // the line starts above the item by the top inset
                val lineStartY: Float = childAt.y - topInset
                // y coordinate of the bottom of the curve
                val yCor: Float = (childAt.height / 2 + topInset).toFloat() + lineStartY
                val leftPosition = leftInset / 2f
                arcRect.set(RectF(leftPosition, yCor - cornerRadius, leftPosition + cornerRadius, yCor))
                // Starting at 90 degrees and sweeping 90 clockwise draws the lower-left quarter of
                // the circle, from its bottom point to its left point.
                c.drawArc(
                    arcRect,
                    90f, 90f, false, paint
                )
                val yEnd: Float = if (shouldDrawFullHeightLine) {
                    childAt.height + lineStartY + topInset
                } else {
                    // yCor - cornerRadius / 2 is the circle's left point, where the arc begins, so
                    // the straight line meets the curve there.
                    yCor - cornerRadius / 2f
                }
                c.drawLine(
                    leftInset / 2f, lineStartY, leftInset / 2f, yEnd, paint
                )
            }
        }
    }
}
