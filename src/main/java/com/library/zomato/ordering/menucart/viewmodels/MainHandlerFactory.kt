/*
 * Supplies a new Handler bound to the main looper on each call.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Handler
import android.os.Looper

private object MainHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
