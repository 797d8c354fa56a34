package com.zomato.ui.android.tour.utils

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * One shared paint. getTextHeight overwrites its textSize on every call.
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
    // Keeps the end alpha after the animation finishes instead of snapping back to the original.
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
    // The height of the text wrapped at width, with no extra line spacing and no padding.
    return StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
        .height.toFloat()
}
