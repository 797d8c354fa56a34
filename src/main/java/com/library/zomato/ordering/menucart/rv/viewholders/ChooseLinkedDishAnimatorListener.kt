/*
 * Shows a view while an animation runs, then hides it when the animation ends or is cancelled and
 * tells the view holder's strip listener that the tooltip was shown.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.Animator
import android.view.View
import com.zomato.ui.lib.atom.NitroToolTipAlertData

class ChooseLinkedDishAnimatorListener(val view: View, val viewHolder: ChooseLinkedDishCustomisationVH, data: NitroToolTipAlertData) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        view.visibility = View.GONE
        viewHolder.stripListener?.onTooltipShown()
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        viewHolder.stripListener?.onTooltipShown()
    }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
        // Sets the view holder's animator start delay to zero once this run has begun, so a later
        // start of that animator has no delay.
        viewHolder.animator?.startDelay = 0
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
