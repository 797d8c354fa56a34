/*
 * Animator listener that hides the plan widget's title shine view when its animation ends or is
 * cancelled, so the shine never lingers after PlanWidgetViewHolder.onHide stops the animator.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class TitleShineAnimatorListener(val viewHolder: PlanWidgetViewHolder):
    AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        viewHolder.titleShineView?.visibility = View.GONE
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        viewHolder.titleShineView?.visibility = View.GONE
    }
}
