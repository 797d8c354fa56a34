/*
 * Builds fade animations whose start and end run caller lambdas. Measures wrapped text height with
 * one shared paint.
 */
package com.zomato.ui.android.tour.utils

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** Fade animations and text measuring of the tour overlay (callers write TourUtils.x). */
object TourUtils {
    /**
     * getTextHeight overwrites this paint's textSize on every call, so the size is whatever the
     * last measurement set.
     */
    @JvmField
    val textPaint = TextPaint().apply {
        isAntiAlias = true
    }

    fun getFadeAnim(
        fromAlpha: Float,
        toAlpha: Float,
        duration: Long,
        startListener: () -> Unit = {},
        endListener: () -> Unit = {}
    ): AlphaAnimation = AlphaAnimation(fromAlpha, toAlpha).apply {
        this.duration = duration
        // Keeps the final alpha after the animation ends, so a fade to 0 leaves the view invisible
        // instead of restoring it.
        fillAfter = true
        interpolator = AccelerateDecelerateInterpolator()

        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                startListener()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                endListener()
            }
        })
    }

    fun getTextHeight(text: String, width:Int, textSize:Float): Float {
        textPaint.textSize = textSize
        // Wraps the text at width pixels with line spacing multiplier 1, no extra spacing and no
        // font padding. It returns the height of all lines, so narrower widths give taller
        // results.
        return StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
            .height.toFloat()
    }

    /** Fade whose end runs [endListener] (the tour's "then" step): getFadeAnim with only an end action. */
    fun fadeAnim(fromAlpha: Float, toAlpha: Float, duration: Long, endListener: () -> Unit = {}): AlphaAnimation =
        getFadeAnim(fromAlpha, toAlpha, duration, endListener = endListener)
}
