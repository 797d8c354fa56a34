/*
 * Lays out tags in wrapped rows and can cap its height to a chosen number of rows. FlowLayout
 * measures first, then onMeasure walks the visible children with the same left-to-right wrapping
 * and keeps only the height of the first maxLines rows. Setting maxLines re-measures through
 * requestLayout.
 */
package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.ui.atomiclib.molecules.FlowLayout

class ClickableTagsLayout : FlowLayout {
    /**
     * TagSelectionView assigns a listener here whose onTagClicked adds the tapped tag to the
     * selection.
     */
    var tagListener: TagListener? = null

    /**
     * Rows shown at most; the binding sets it from the view model. Rows past it are cut off.
     */
    var maxLines: Int = Int.MAX_VALUE
        set(value) {
            field = value
            requestLayout()
        }

    interface TagListener {
        fun onTagClicked(data: ReviewTagItemData?)
    }

    constructor(context: Context) : super(context)
    
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Zero, a negative value or the Int.MAX_VALUE default leave FlowLayout's height unchanged.
        if (maxLines <= 0 || maxLines == Int.MAX_VALUE) return
        // Same row breaks as FlowLayout: the height is capped at the first maxLines rows.
        val maxWidth = measuredWidth - paddingLeft - paddingRight
        var rows = 1
        var rowWidth = 0
        var rowHeight = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // A row wraps only if it already holds a tag, so an over-wide tag still gets a row to
            // itself. For example, with maxWidth 300, spacing 8 and widths of 100, the row widths
            // go 100, then 208, then 316, so the third tag wraps.
            if (rowWidth > 0 && rowWidth + horizontalSpacing + childWidth > maxWidth) {
                if (rows == maxLines) break
                height += rowHeight + verticalSpacing
                rows++
                rowWidth = 0
                rowHeight = 0
            }
            if (rowWidth > 0) rowWidth += horizontalSpacing
            rowWidth += childWidth
            rowHeight = maxOf(rowHeight, childHeight)
        }
        // After a break, rowHeight is still that of row maxLines, so that row is counted here
        // along with the padding.
        height += rowHeight + paddingTop + paddingBottom
        // The cap can only shrink the view, never make it taller than FlowLayout measured.
        if (height < measuredHeight) setMeasuredDimension(measuredWidth, height)
    }
}
