/*
 * Image view that, once aspectRatio is set, reshapes its measured size to that width-to-height
 * ratio, deriving the other side from whichever side super.onMeasure left nonzero.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.imageviews.SushiImageView

class ZCircularImageView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : SushiImageView(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * -1 means no ratio; the setter requests layout so onMeasure applies the new value.
     */
    var aspectRatio = -1f
        set(v) {
            field = v
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio == -1f) return

        val initialWidth = measuredWidth
        val initialHeight = measuredHeight

        if (initialWidth == 0 && initialHeight == 0) {
            return
        }

        val setWidth: Int
        val setHeight: Int

        if (initialWidth > 0) {
            setWidth = initialWidth
            // Width wins when positive: width 300 with ratio 1.5 gives height 200.
            setHeight = (setWidth.toFloat() / aspectRatio).toInt()
        } else {
            setHeight = initialHeight
            setWidth = (setHeight * aspectRatio).toInt()
        }

        setMeasuredDimension(setWidth, setHeight)
    }
}
