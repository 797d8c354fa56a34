/*
 * A touch listener whose behaviour is chosen by an integer type, with target cast to the class
 * that type expects. Type 0 hides a search fragment's keyboard. Type 2 turns a finger lift into a
 * tracked click. Any other type does nothing and lets the touch pass through.
 */
package com.library.zomato.ordering.menucart.views

import android.view.MotionEvent
import android.view.View
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class TouchHandler constructor(private val target: Any, private val type: Int) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean = when(type) {
        0 -> {
            (target as MenuSearchFragment).hideKeyboard()
            // Returning false lets the touch still reach the view's own handling.
            false
        }
        // Type 1 (audio recording) and the carousel-gallery type stand in TouchHandlerUnheldCases.kt:
        // nothing builds this handler with them.
        2 -> {
            val interaction = target as AtomicTrackingInteraction
            if (event?.action == MotionEvent.ACTION_UP) {
                if (view != null && view.hasOnClickListeners()) {
                    // Tracking is skipped when the interaction opts out, but the click still runs.
                    if (!interaction.disableClickTracking()) {
                        ResourceHelper.logger?.getTrackingProvider()?.trackClick(interaction)
                    }
                    view.callOnClick()
                }
                // The lift is consumed whether or not a click ran, so the view's own touch
                // handling does not fire a second click.
                true
            } else {
                false
            }
        }
        else -> false
    }
}
