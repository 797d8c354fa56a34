package com.library.zomato.ordering.menucart.views

import android.os.Handler
import kotlin.jvm.internal.Lambda

/*
    Creates the fragment's handler if needed and posts the fragment's runnable after 1000ms.
 */
internal class DelayedPostHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        // The handler is created on the first call and reused, so every call posts to the same
        // handler.
        if (fragment.handler == null) {
            fragment.handler = Handler()
        }
        fragment.handler?.postDelayed(MenuActionRunnable(fragment, 0), 1000)
    }
}
