/*
 * When the progress animation ends, this runs the finish lambda. After 100 ms on the view's queue,
 * it fades the bottom button back and the container out.
 */
package com.zomato.android.zcommons.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AnimatorEndListener(private val data: DineActionProgressData, private val view: View, private val helper: DineActionAnimationHelper) : AnimatorListenerAdapter(){

    override fun onAnimationEnd(animation: Animator) {
        data.animFinishLambda()
        view.postDelayed({
           DineActionAnimationHelper.hideBottomButton(helper)
        }, 100L)
    }
}
