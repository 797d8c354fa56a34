/*
 * Each frame's Int value becomes the view's y, so the animator must produce Ints; layout is
 * requested after each move.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

class ViewYUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    val value = animation.animatedValue
    view.y = (value as Int).toFloat()
    view.requestLayout()
  }
}
