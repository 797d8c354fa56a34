package com.zomato.ui.lib.molecules

import java.lang.ref.WeakReference

/**
 * The runnable an [AnimHandler] posts to its own handler: each run moves the switcher on by one
 * item and posts itself again after the handler's durationInBetween. It holds the handler weakly,
 * so a queued run never keeps a dropped handler (and its views) alive; once the handler is gone
 * the run does nothing and the cycle ends. pauseAnimation/reset remove it from the queue.
 */
class WeakAnimHandlerRef(private val ref: WeakReference<AnimHandler<*>>) : Runnable {
    override fun run() {
        val animHandler = ref.get() ?: return
        animHandler.onPageChanged(animHandler.currentIndex + 1)
        animHandler.handler.postDelayed(this, animHandler.animDuration.durationInBetween)
    }
}
