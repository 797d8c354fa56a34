/*
 * Runs the second half of AnimationHelper.scaleView. When the first ScaleAnimation starts, it
 * reports the click through the owner's callback. When it ends, it reports a refresh, clears the
 * view's animation and attaches a bouncy Rebound spring heading to 1.0. BounceSpringListener turns
 * each spring value v into the scale startScale + midScale*v + endScale*v*v and calls onCancel
 * when v equals 1 exactly. Exceptions from callbacks are logged and swallowed, so the scale keeps
 * running.
 */
package com.zomato.ui.lib.utils

import android.view.View
import android.view.animation.Animation
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.zomato.crystal.data.ResourceHelper

class ScaleAnimationListener(
    val startScale: Float,
    val midScale: Float,
    val endScale: Float,
    val view: View,
    val owner: AnimationHelper
) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        try {
            owner.callback?.onRefresh()
        } catch (e: Exception) {
            ResourceHelper.logThrowable(e)
        }

        view.clearAnimation()
        val springSystem = SpringSystem.create()
        val spring = springSystem.createSpring()
        spring.setEndValue(1.0)
        spring.removeAllListeners()
        val springConfig = SpringConfig.fromBouncinessAndSpeed(6.0, 5.0)
        spring.setSpringConfig(springConfig)
        spring.addListener(BounceSpringListener(startScale, midScale, endScale, view, owner))
    }

    override fun onAnimationStart(animation: Animation) {
        try {
            owner.callback?.onViewClicked(view)
        } catch (e: Exception) {
            ResourceHelper.logThrowable(e)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
        // do nothing
    }


    class BounceSpringListener(
        val startScale: Float,
        val midScale: Float,
        val endScale: Float,
        val view: View,
        val owner: AnimationHelper
    ) : SimpleSpringListener() {
        override fun onSpringUpdate(spring: Spring) {
            val value = spring.currentValue.toFloat()
            // At v = 1 the scale is startScale + midScale + endScale. For example, 0.9, 0.1 and 0
            // give 1.0.
            val scale = startScale + midScale * value + endScale * value * value
            view.scaleX = scale
            view.scaleY = scale
            try {
                val callback = owner.callback
                if (callback != null && value == 1f) {
                    callback.onCancel()
                }
            } catch (e: Exception) {
                ResourceHelper.logThrowable(e)
            }
        }

        override fun onSpringAtRest(spring: Spring?) {
            // do nothing
        }
    }
}
