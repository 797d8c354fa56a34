/*
 * A drawable that paints a string centered on a rounded rectangle. The Builder creates the
 * drawable, styles both paints from the theme and sets padding and corner radius; its setters then
 * change the color, text, size and typeface before build returns the same instance. draw sizes the
 * text from the bounds' height on every call, so the caller's setBounds decides the glyph size,
 * while the intrinsic size only reports the size to ask for.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.appsflyer.R
import com.library.zomato.ordering.utils.ThemeUtils

/**
 * The private constructor makes the Builder the only way to create one.
 */
class TextBadgeDrawable private constructor() : Drawable() {

    private val textPaint: Paint = Paint()
    private val backgroundPaint: Paint = Paint()
    private var cornerRadius: Float = 0.0f
    private var padding: Float = 0.0f
    /**
     * Stays -1 until textSize is called, and -1 is the Drawable value for having no intrinsic
     * size.
     */
    private var intrinsicSize: Int = -1
    /**
     * With empty text only the background is drawn.
     */
    private var text: String = ""

    override fun draw(canvas: Canvas) {
        // Example: bounds 40 px tall give a 40 px text size.
        textPaint.textSize = bounds.height().toFloat()

        // getTextBounds measures the ink box relative to the baseline; with bounds top 0 and
        // height 40, and text bounds 30 tall with bottom 6, startY = 0 + 5 + 30 - 6 = 29.
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // This is the horizontal center, which matches the CENTER text alignment set in the
        // Builder.
        val startX = bounds.left + bounds.width() / 2.0f
        // Vertically centers the text baseline inside the bounds
        val startY =
            bounds.top + (bounds.height() - textBounds.height()) / 2.0f + textBounds.height() - textBounds.bottom

        // The background runs from padding before the left and top edges to padding past the
        // right and bottom edges, so it draws outside the bounds on every side.
        canvas.drawRoundRect(
            bounds.left - padding,
            bounds.top - padding,
            bounds.right + padding,
            bounds.bottom + padding,
            cornerRadius, cornerRadius,
            backgroundPaint
        )
        // Drawn after the background so the text sits on top.
        canvas.drawText(text, startX, startY, textPaint)
    }

    /**
     * Only the text paint takes the alpha; the background keeps its own alpha.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * Reflects the text alpha only: 0 is transparent, 255 opaque, anything else translucent.
     */
    override fun getOpacity(): Int = when (textPaint.alpha) {
        0 -> PixelFormat.TRANSPARENT
        0xFF -> PixelFormat.OPAQUE
        else -> PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int = intrinsicSize

    override fun getIntrinsicHeight(): Int = intrinsicSize

    /**
     * build returns the same instance every time, so setter calls after build still change a
     * drawable already in use.
     */
    class Builder(private val context: Context) {
        private var drawable = TextBadgeDrawable()

        init {
            with(drawable) {
                with(textPaint) {
                    ThemeUtils.resolveThemeFont(R.attr.fontFamily, context).let {
                        typeface = it
                    }
                    textAlign = Paint.Align.CENTER
                    isUnderlineText = false
                    ThemeUtils.resolveThemeColor(android.R.attr.textColorPrimary, context).let {
                        color = it
                    }
                    isAntiAlias = true
                }

                with(backgroundPaint) {
                    textAlign = Paint.Align.CENTER
                    isUnderlineText = false
                    ThemeUtils.resolveThemeColor(android.R.attr.textColorSecondary, context).let {
                        color = it
                    }
                    isAntiAlias = true
                }

                // Padding and corner radius both come from the nano spacing dimension.
                padding =
                    context.resources.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_nano).toFloat()

                cornerRadius =
                    context.resources.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_nano).toFloat()
            }
        }

        /**
         * Replaces the theme secondary text color set in init.
         */
        fun bgColor(color: Int) = apply { drawable.backgroundPaint.color = color }

        fun text(text: String) = apply { drawable.text = text }

        /** The badge's width and height in px; the text is drawn at the badge's height. */
        fun textSize(size: Int) = apply { drawable.intrinsicSize = size }

        fun textTypeFace(typeface: Typeface) = apply { drawable.textPaint.typeface = typeface }

        fun build(): TextBadgeDrawable = drawable
    }
}
