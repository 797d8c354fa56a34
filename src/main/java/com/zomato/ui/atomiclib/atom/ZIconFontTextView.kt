/*
 * Icon-font text view whose XML attributes can turn on press feedback and a text shadow. The
 * constructor reads both flags, installs TouchFeedback only when feedback is on, and applies the
 * shadow. textColor mirrors every color passed through setTextColor, so the listener can dim the
 * glyph while pressed and restore the resting color afterwards.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.application.zomato.R
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.library.zomato.ordering.utils.AttributeUtils
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.withBrightnessAndAlpha

class ZIconFontTextView @JvmOverloads constructor(
    ctx: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sushiIconAppearance,
    defStyleRes: Int = 0
) : SushiIconTextView(ctx, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Resting color; the setTextColor override keeps it current, and TouchFeedback relies on it to
     * undo the pressed dimming.
     */
    internal var textColor: Int = 0
    internal var touchEnabled: Boolean = false

    var shadowOnIconFont: Boolean = false
        private set

    init {
        val v = context.obtainStyledAttributes(attrs, AttributeUtils.iconFontBehaviorAttrs)
        // Index 0 enables touch feedback, index 1 enables the icon shadow
        touchEnabled = v.getBoolean(0, false)
        shadowOnIconFont = v.getBoolean(1, false)

        v.recycle()

        paintFlags = paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.ANTI_ALIAS_FLAG
        // Captures the color the style applied before any setTextColor call.
        textColor = currentTextColor

        try {
            // Add touch feedback in case it is true
            if (touchEnabled) {
                val touchListener = TouchFeedback(this)
                this.setOnTouchListener(touchListener)
            }
        } catch (e: Exception) {

        }

        applyShadow()
    }

    fun setShadowOnIconfont(shadow: Boolean) {
        shadowOnIconFont = shadow
        applyShadow()
    }

    /**
     * Always sets a shadow layer with the same radius and offsets; with the flag off only the
     * color changes, to transparent, so the shadow is switched by calling this again, as
     * setShadowOnIconfont does.
     */
    fun applyShadow() {
        try {
            val shadowRadius = getDimenPixels(R.dimen.icon_font_shadow_radius, context)
            val shadowDx = getDimenPixels(R.dimen.icon_font_shadow_dx, context)
            val shadowDy = getDimenPixels(R.dimen.icon_font_shadow_dy, context)
            val shadowColor = if (shadowOnIconFont) R.color.text_shadow else R.color.color_transparent
            this.setShadowLayer(shadowRadius.toFloat(), shadowDx.toFloat(), shadowDy.toFloat(),
                    ContextCompat.getColor(context, shadowColor))
        } catch (e: Exception) {

        }

    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        textColor = color
    }

    /**
     * Touch feedback (the shared r8 touch listener's kind 4, now local): the icon dims to 0.7 alpha
     * while pressed; release restores textColor and performs the click, cancel / move restore it.
     * The touch is always consumed.
     */
    private class TouchFeedback(private val icon: ZIconFontTextView) : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
            if (view != null) {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val original = icon.textColor
                        icon.setTextColor(withBrightnessAndAlpha(1f, 0.7f, original))
                        // The dimmed setTextColor call also overwrote textColor through the
                        // override; restoring it here keeps the release step from re-applying the
                        // dimmed color.
                        icon.textColor = original
                    }
                    MotionEvent.ACTION_UP -> {
                        icon.setTextColor(icon.textColor)
                        view.performClick()
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_MOVE -> icon.setTextColor(icon.textColor)
                }
            }
            // Every event is consumed, even with a null view, so the view's own click handling
            // never runs and ACTION_UP calls performClick itself; any move restores the color
            // while the finger is still down.
            return true
        }
    }
}
