/*
 * Schedules a runnable for a text view on the main thread when its animator starts, staggered by
 * the view's index, and stores that handler on the shared animation helper.
 */
package com.zomato.gamification.trivia.lobby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActionRunnable

class DelayedStartListener(
    private val index: Int,
    private val view: TextView,
    private val helper: LobbyAnimationHelper
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // Index 0 posts with no delay, and index 2 posts 600 ms after this listener fires.
        val delay = index * 300L
        // Each start replaces the helper's delayHandler, so that field only points at the most
        // recent handler.
        helper.delayHandler = Handler(Looper.getMainLooper()).apply {
            postDelayed(DinePaymentStatusActionRunnable(view, 19), delay)
        }
    }
}
