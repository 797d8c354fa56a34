/*
 * Handles the intro panel's advance button: it reports the current step index as a button touch,
 * then fades the intro layout out.
 */
package com.zomato.ui.android.tour

import com.zomato.ui.android.internal.listeners.DelayedClickListener
import com.zomato.ui.android.tour.models.NextTouch
import com.zomato.ui.android.tour.utils.TourUtils

class NextClickListener(private val view: SpotlightView) : DelayedClickListener.Action2 {
    override fun execute() {
        if (view.disableTouch) {
            return
        }
        view.disableTouch = true
        // The post-increment passes the old index, so with 0 the listener gets 0 and stepIndex
        // becomes 1.
        view.nextListener(view.stepIndex++ , NextTouch.BUTTON)
        val animation = TourUtils.fadeAnim(1f, 0f, view.style.introFadeDuration, FadeOutIntroAction(view, true))
        view.introLayout?.startAnimation(animation)
    }
}
