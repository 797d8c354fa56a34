/*
 * Creates a new Handler on the main looper each time it is invoked.
 */
package com.application.zomato.tabbed.home

import android.os.Handler
import android.os.Looper

private object HandlerFactory : () -> Handler {
    override fun invoke() = Handler(Looper.getMainLooper())
}
