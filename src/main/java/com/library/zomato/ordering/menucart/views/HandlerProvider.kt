/*
 * Returns a new Handler bound to the main looper on each call.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Handler
import android.os.Looper

internal object HandlerProvider: () -> Handler {
    override fun invoke() : Handler = Handler(Looper.getMainLooper())
}
