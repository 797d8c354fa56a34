/*
 * Handles a tap on the overlay's button: it ends the tour when the step queue is empty and
 * otherwise moves on to the next step.
 */
package com.zomato.ui.android.tour

import com.zomato.ui.android.internal.listeners.DelayedClickListener
import com.zomato.ui.android.tour.models.NextTouch

class ButtonTouchHandler(private val view: SpotlightView) : DelayedClickListener.Action2 {

    override fun execute() {
        if (view.disableTouch) {
            return
        }
        // This is set before acting, so any further taps return early.
        view.disableTouch = true
        if (view.stepQueue.isEmpty()) {
            view.fadeOutParent(true , NextTouch.BUTTON)
        } else {
            view.handleNext(NextTouch.BUTTON)
        }
    }
}
