package com.application.zomato.newRestaurant.widgets.floating

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListenerAdapter

/** Hides the [ZFloatingBarContentLayout] once its animation ends and keeps the [ZFloatingBar] status in sync */
class ZFloatingBarAnimationListener(
  private val bar: ZFloatingBar,
  private val layout: ZFloatingBarContentLayout
) : ViewPropertyAnimatorListenerAdapter() {

    /**
     * Runs at the end of any animation this listener is attached to, hiding the layout and marking
     * the bar NOT_VISIBLE.
     */
    override fun onAnimationEnd(view: View) {
        layout.visibility = View.GONE
        bar.visibilityStatus = ZFloatingBar.VisibilityStatus.NOT_VISIBLE
    }

    /**
     * The status stays ANIMATING until onAnimationEnd runs.
     */
    override fun onAnimationStart(view: View) {
        bar.visibilityStatus = ZFloatingBar.VisibilityStatus.ANIMATING
    }
}
