package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out left to right (right to left in RTL), starting a new row when the next
 * child does not fit the width. Children's margins space them, plus [horizontalSpacing] between
 * children of a row and [verticalSpacing] between rows (pixels); gone children take no room.
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var horizontalSpacing: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    var verticalSpacing: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    /** Horizontal placement of each row within the width: start (default), CENTER_HORIZONTAL or END. */
    var gravity: Int = Gravity.START
        set(value) {
            field = value
            requestLayout()
        }

    /** Rows shown at most; children that would start a later row are not shown. */
    var maxRows: Int = Int.MAX_VALUE
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

        var rowWidth = 0
        var rowHeight = 0
        var usedWidth = 0
        var totalHeight = 0
        var rows = 1
        var overflow = false
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            // Children past the row limit are still measured, so their layout sees real sizes.
            if (overflow) continue
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (rowWidth > 0 && rowWidth + horizontalSpacing + childWidth > maxWidth) {
                if (rows >= maxRows) {
                    overflow = true
                    continue
                }
                rows++
                usedWidth = maxOf(usedWidth, rowWidth)
                totalHeight += rowHeight + verticalSpacing
                rowWidth = 0
                rowHeight = 0
            }
            if (rowWidth > 0) rowWidth += horizontalSpacing
            rowWidth += childWidth
            rowHeight = maxOf(rowHeight, childHeight)
        }
        usedWidth = maxOf(usedWidth, rowWidth)
        totalHeight += rowHeight

        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        val width = r - l
        val maxRight = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        // Children of the current row, laid out once the row's height is known so that a child
        // with CENTER_VERTICAL / BOTTOM gravity can be placed within it.
        val row = ArrayList<View>()
        val rowLefts = ArrayList<Int>()
        fun layoutRow() {
            // Space left over in this row, moved to the start, split or moved to the end by gravity.
            val free = maxRight - x
            val shift = when (Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.CENTER_HORIZONTAL -> if (isRtl) -free / 2 else free / 2
                Gravity.RIGHT -> if (isRtl) 0 else free
                Gravity.LEFT -> if (isRtl) -free else 0
                else -> 0
            }
            for (j in row.indices) {
                rowLefts[j] += shift
                val child = row[j]
                val lp = child.layoutParams as MarginLayoutParams
                val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
                val offset = when ((lp as? LayoutParams)?.gravity?.and(Gravity.VERTICAL_GRAVITY_MASK)) {
                    Gravity.CENTER_VERTICAL -> (rowHeight - childHeight) / 2
                    Gravity.BOTTOM -> rowHeight - childHeight
                    else -> 0
                }
                val top = y + offset + lp.topMargin
                child.layout(rowLefts[j], top, rowLefts[j] + child.measuredWidth, top + child.measuredHeight)
            }
            row.clear()
            rowLefts.clear()
        }
        var rows = 1
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (x > paddingLeft && x + horizontalSpacing + childWidth > maxRight) {
                layoutRow()
                if (rows >= maxRows) {
                    // This child and the rest would start a row past the limit: they get no room.
                    for (k in i until childCount) getChildAt(k).layout(0, 0, 0, 0)
                    return
                }
                rows++
                x = paddingLeft
                y += rowHeight + verticalSpacing
                rowHeight = 0
            }
            if (x > paddingLeft) x += horizontalSpacing
            val left = if (isRtl) width - x - childWidth + lp.leftMargin else x + lp.leftMargin
            row.add(child)
            rowLefts.add(left)
            x += childWidth
            rowHeight = maxOf(rowHeight, childHeight)
        }
        layoutRow()
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams =
        if (p is MarginLayoutParams) LayoutParams(p) else if (p != null) LayoutParams(p) else generateDefaultLayoutParams()

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is MarginLayoutParams

    /** A child's margins plus its vertical [gravity] within its row (top by default). */
    class LayoutParams : MarginLayoutParams {
        var gravity: Int = Gravity.NO_GRAVITY

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: MarginLayoutParams) : super(source)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }
}
