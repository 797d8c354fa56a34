package com.zomato.sushilib.atoms.drawables

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getCharFromHexCode

/**
 * Draws a short text, normally an icon code of the icon font, centred in a square of the text size
 * plus [padding] on each side. Its colour is the one set, or the tint list's colour for the current
 * state.
 */
open class TextDrawable(context: Context) : Drawable() {

    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.BLACK
        typeface = iconTypeface(context)
    }

    var text: String = ""
        internal set

    /** Text size in pixels; 0 until set. */
    var size: Int = 0
        internal set

    internal var padding: Int = 0

    @ColorInt
    private var color: Int = Color.BLACK
    private var tint: ColorStateList? = null

    /** Text size in pixels; the bounds follow it. */
    fun setTextSize(px: Int) {
        size = px
        paint.textSize = px.toFloat()
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        invalidateSelf()
    }

    fun setColor(@ColorInt color: Int) {
        this.color = color
        tint = null
        paint.color = color
        invalidateSelf()
    }

    override fun setTintList(tint: ColorStateList?) {
        this.tint = tint
        paint.color = tint?.getColorForState(state, color) ?: color
        invalidateSelf()
    }

    override fun isStateful(): Boolean = tint?.isStateful == true

    override fun onStateChange(state: IntArray): Boolean {
        val tint = tint ?: return false
        val newColor = tint.getColorForState(state, color)
        if (newColor == paint.color) return false
        paint.color = newColor
        return true
    }

    override fun getIntrinsicWidth(): Int = if (size > 0) size + 2 * padding else -1

    override fun getIntrinsicHeight(): Int = if (size > 0) size + 2 * padding else -1

    override fun draw(canvas: Canvas) {
        if (text.isEmpty()) return
        val b = bounds
        // The baseline is moved down by half the glyph box so the text's vertical centre sits on
        // the bounds' centre.
        val y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        // A hex icon code ("e875", as the server sends it) is drawn as its glyph; a glyph is drawn as it is.
        canvas.drawText(getCharFromHexCode(text).ifEmpty { text }, b.exactCenterX(), y, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder(context: Context) {
        val drawable = TextDrawable(context)

        fun setText(text: String) {
            drawable.text = text
            drawable.invalidateSelf()
        }

        fun setTextSize(size: Int) {
            drawable.setTextSize(size)
        }
    }

    companion object {
        private var iconFont: Typeface? = null

        /** The icon font, loaded once; the default typeface when it can't be loaded. */
        internal fun iconTypeface(context: Context): Typeface {
            iconFont?.let { return it }
            val font = try {
                ResourcesCompat.getFont(context, R.font.wasabicons)
            } catch (e: Exception) {
                null
            }
            iconFont = font
            return font ?: Typeface.DEFAULT
        }
    }
}
