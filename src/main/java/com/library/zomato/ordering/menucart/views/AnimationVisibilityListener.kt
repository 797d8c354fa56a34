/*
 * Hides the given layout with GONE when an animation ends, but only if hideOnEnd is set; start,
 * cancel and repeat do nothing.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout

class AnimationVisibilityListener(val layout: FrameLayout, val hideOnEnd: Boolean) :
        Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) {}

  override fun onAnimationEnd(animation: Animator) {
    if (hideOnEnd) {
      // A cancelled animation leaves the layout as it is, because onAnimationCancel does nothing
      // here.
      layout.visibility = View.GONE
    }
  }

  override fun onAnimationCancel(animation: Animator) {}

  override fun onAnimationRepeat(animation: Animator) {}
}
