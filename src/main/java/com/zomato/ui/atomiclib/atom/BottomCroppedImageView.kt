package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that fills its bounds with the image (scaled to cover, centred horizontally) and
 * lets the image's bottom be cut off: the top edge always shows.
 */
class BottomCroppedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        val drawable = drawable ?: return changed
        val viewWidth = (r - l - paddingLeft - paddingRight).toFloat()
        val viewHeight = (b - t - paddingTop - paddingBottom).toFloat()
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        if (drawableWidth <= 0 || drawableHeight <= 0) return changed
        val scale = maxOf(viewWidth / drawableWidth, viewHeight / drawableHeight)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, 0f)
        imageMatrix = matrix
        return changed
    }
}
