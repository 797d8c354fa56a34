/*
 * Adapts a plain callback to a DynamicAnimation end listener, running it whether the animation
 * finished or was canceled.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import androidx.dynamicanimation.animation.DynamicAnimation

class FinishCallback(private val onFinish: () -> Unit) : DynamicAnimation.OnAnimationEndListener {

    override fun onAnimationEnd(
        animation: DynamicAnimation<*>?,
        canceled: Boolean,
        value: Float,
        velocity: Float,
    ) = onFinish.invoke()
}
