package com.zomato.crystal.view.snippets.viewholder

import android.view.MotionEvent
import android.view.View

/**
 * Gives [view] the haptic feedback [feedbackConstant] (a HapticFeedbackConstants value) when a
 * touch starts. It never consumes the touch, so the click still runs.
 */
class FeedbackTouchListener(private val view: View, private val feedbackConstant: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.performHapticFeedback(feedbackConstant)
        }
        return false
    }
}
