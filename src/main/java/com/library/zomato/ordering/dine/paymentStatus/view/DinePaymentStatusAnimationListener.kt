/*
 * Shows or hides the active orders list and the top icon of a DinePaymentStatusFragment around a
 * view animation, as selected by the two affects flags. When hiding, the chosen views become GONE
 * at the end and the list's adapter is cleared. When showing, they become VISIBLE at the start, so
 * they stay on screen for the whole animation.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import android.view.View
import android.view.animation.Animation

class DinePaymentStatusAnimationListener(val hiding: Boolean,
                                         val affectsActiveOrdersRv: Boolean,
                                         val fragment : DinePaymentStatusFragment,
                                         val affectsTopIcon: Boolean) : Animation.AnimationListener 
	{

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        if (hiding) {
            if (affectsActiveOrdersRv) {
                fragment.activeOrdersRv.visibility = View.GONE
                // Items are dropped only after the list is already gone.
                fragment.activeOrdersRvAdapter.clearItems()
            }
            if (affectsTopIcon) {
                fragment.activeOrderTopIcon.visibility = View.GONE
            }
        }
    }

    override fun onAnimationStart(animation: Animation?) {
        if (!hiding) {
            if (affectsActiveOrdersRv) {
                fragment.activeOrdersRv.visibility = View.VISIBLE
            }
            if (affectsTopIcon) {
                fragment.activeOrderTopIcon.visibility = View.VISIBLE
            }
        }
    }
}
