/*
 * Each frame's Float value becomes the view's alpha before layout is requested; a non-Float
 * animator throws on the cast.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

class ViewAlphaUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    val value = animation.animatedValue
    view.alpha = value as Float
    view.requestLayout()

  }

}
