/*
 * A rounded image view that can force a fixed width-to-height ratio, read from a styled attribute
 * or set in code. Setting the ratio requests a new layout, and onMeasure then reshapes the size
 * the superclass measured.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

import com.library.zomato.ordering.utils.AttributeUtils
import com.zomato.sushilib.atoms.imageviews.BaseRoundedImageView

open class ZRoundedImageView @JvmOverloads constructor(
        ctx: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : BaseRoundedImageView(ctx, attributeSet, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * -1 means no ratio, and the check against it is an exact float comparison.
         */
        const val INVALID_RATIO = -1f
    }

    var aspectRatio: Float = INVALID_RATIO
        set(value) {
            field = value
            requestLayout()
        }

    init {
        val attr = ctx.theme.obtainStyledAttributes(attributeSet,
                AttributeUtils.aspectRatioAttrs, defStyleAttr, defStyleRes)
        aspectRatio = attr.getFloat(0, INVALID_RATIO)
        attr.recycle()
    }

    /**
     * Width drives height when it is positive: width 300 with ratio 1.5 gives height 200.
     * Otherwise height 100 gives width 150. When both sizes are 0, the superclass measurement
     * stands.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio == INVALID_RATIO) {
            return
        }
        val measuredWidth = getMeasuredWidth()
        val measuredHeight = getMeasuredHeight()
        var newWidth = measuredWidth
        var newHeight = measuredHeight
        if (measuredWidth == 0 && measuredHeight == 0) {
            return
        } else if (measuredWidth > 0) {
            newHeight = (measuredWidth / aspectRatio).toInt()
        } else {
            newWidth = (measuredHeight * aspectRatio).toInt()
        }
        setMeasuredDimension(newWidth, newHeight)
    }
}
