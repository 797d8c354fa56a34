/*
 * Builds spring animations on a view property with no bounce, starts them at once and returns them
 * so callers can cancel them. The finish callback runs through FinishCallback, which also fires on
 * cancel.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

object CommonAnimationUtil {
    /**
     * After the spring ends, the view's translationY is reset to 0 before onFinish runs, so the
     * view jumps back to its resting place.
     */
    fun createVerticalTranslationAnimation(
        view: View,
        translationY: Float,
        onFinish: () -> Unit
    ): SpringAnimation = createAnimation(
        view = view,
        finalPosition = translationY,
        property = DynamicAnimation.TRANSLATION_Y,
        stiffness = 200f,
        onFinish = {
            view.translationY = 0f
            onFinish.invoke()
        }
    )

    /**
     * A stiffness of 1500, against 200 for the translation, makes the fade settle much faster.
     */
    fun createFadeOutAnimation(view: View): SpringAnimation = createAnimation(
        view = view,
        finalPosition = 0f,
        property = DynamicAnimation.ALPHA,
        stiffness = 1500f,
        onFinish = {}
    )

    fun createAnimation(
        view: View,
        finalPosition: Float,
        property: DynamicAnimation.ViewProperty,
        stiffness: Float,
        onFinish: () -> Unit
    ): SpringAnimation {
        val springAnimation = SpringAnimation(view, property)
        springAnimation.setSpring(SpringForce().apply {
            setFinalPosition(finalPosition)
            setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
            setStiffness(stiffness)
        })
        springAnimation.addEndListener(FinishCallback(onFinish))
        springAnimation.start()
        return springAnimation
    }
}
