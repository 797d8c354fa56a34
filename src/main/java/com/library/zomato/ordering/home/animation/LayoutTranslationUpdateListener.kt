/*
 * Copies each frame's animated Y value into the layout's translationOffset, using the end value
 * property when no Float is available.
 */
package com.library.zomato.ordering.home.animation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator

class LayoutTranslationUpdateListener(val layout: ZExpandCollapseLayout, val property: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        val value = (animation as? ObjectAnimator)?.animatedValue as? Float
        layout.translationOffset = value?.toInt() ?: property

    }

}
