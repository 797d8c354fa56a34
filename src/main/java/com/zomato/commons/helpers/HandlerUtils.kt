package com.zomato.commons.helpers

import android.os.Build
import android.os.Handler
import android.os.Looper

object HandlerUtils {

    // Below API 28 the async Handler constructor is hidden, so it is called via reflection
    fun createHandler(looper: Looper): Handler =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            /**
             * Messages from an async Handler are not held back by synchronization barriers.
             */
            Handler.createAsync(looper)
        else Handler::class.java
            .getConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
            .newInstance(looper, null, true)
}
