/*
 * Wraps one click entry; posted to the main handler for each match.
 */
package com.oplus.flashbacksdk

internal class PendingActionRunnable(private val action: FlashViewsManager.Companion.ViewClickInfo) : Runnable {
    override fun run() {
        throw NullPointerException()
    }
}
