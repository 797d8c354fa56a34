/*
 * Single shared factory whose every call builds a new Handler on the main looper, so posted work
 * runs there.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

internal object SnackbarSwitchHandlerLambda : Lambda<Handler>(0), () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
