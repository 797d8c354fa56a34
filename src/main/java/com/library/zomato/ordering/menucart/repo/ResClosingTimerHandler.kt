/*
 * Each call returns a fresh Handler bound to the main looper.
 */
package com.library.zomato.ordering.menucart.repo

import android.os.Handler
import android.os.Looper

object ResClosingTimerHandler: () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
