package com.library.zomato.ordering.utils

import android.os.Handler
import android.os.Looper
import java.util.LinkedList

/**
 * The cart's shared queue of pending main-thread tasks and the handler that runs them. The cart
 * page clears and releases it when it is destroyed.
 */
class HandlerTaskQueue {

    val handler: Handler? = Handler(Looper.getMainLooper())

    val taskQueue: LinkedList<Runnable>? = LinkedList()

    companion object {
        @JvmStatic
        var instance: HandlerTaskQueue? = null
    }
}
