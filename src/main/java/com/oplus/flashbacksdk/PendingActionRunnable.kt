package com.oplus.flashbacksdk

/**
 * Posted once per matching click entry to the main handler.
 */
class PendingActionRunnable(private val action: FlashViewsManager.Companion.ViewClickInfo) : Runnable {
    override fun run() {
        throw NullPointerException()
    }
}
