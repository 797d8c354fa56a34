/*
 * A LinearLayout whose measured width is capped at three quarters of the screen width.
 */
package com.zomato.chatsdk.chatuikit.helpers

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class MaxWidthLinearLayout @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    fun getMaxBubbleWidth(): Int {
        return (ctx.getScreenWidth() * 0.75f).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Recomputed on every measure pass, so it follows changes in screen width, such as after
        // rotation.
        val maxBubbleWidth = getMaxBubbleWidth()
        val sizeCurrent = MeasureSpec.getSize(widthMeasureSpec)

        // For example, on a 1080 px wide screen the cap is 810, so a 1000 px spec becomes 810
        // while keeping its original mode. Smaller specs pass through unchanged.
        if (sizeCurrent > maxBubbleWidth) {
            val constrainedSpec = MeasureSpec.makeMeasureSpec(
                maxBubbleWidth,
                MeasureSpec.getMode(widthMeasureSpec)
            )
            super.onMeasure(constrainedSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
