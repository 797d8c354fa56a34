/*
 * Measures a FrameLayout so that its width and height are equal, picking the side length from
 * whichever size specs are non-zero.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/*** Frame layout always square in shape*/
class SquareFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        when {
            // Both sizes are zero, so it measures normally first and then squares to the smaller
            // side. For example, content measuring 80x120 gives 80x80.
            measuredWidth == 0 && measuredHeight == 0 -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                val size = Math.min(getMeasuredWidth(), getMeasuredHeight())
                setMeasuredDimension(size, size)
            }
            // One size is zero, so the other one is used exactly for both sides. For example, 0
            // and 300 give 300x300.
            measuredWidth == 0 || measuredHeight == 0 -> {
                val sizeSpec = View.MeasureSpec.makeMeasureSpec(Math.max(measuredWidth, measuredHeight), View.MeasureSpec.EXACTLY)
                super.onMeasure(sizeSpec, sizeSpec)
            }
            else -> {
                // Both sizes are non-zero and the smaller one wins. For example, 400x250 measures
                // as 250x250.
                val sizeSpec = View.MeasureSpec.makeMeasureSpec(Math.min(measuredWidth, measuredHeight), View.MeasureSpec.EXACTLY)
                super.onMeasure(sizeSpec, sizeSpec)
            }
        }
    }

}
