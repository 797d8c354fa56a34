/*
 * Process-wide holder for a thread pool reference and shared cart settings: a thread cap, a flag
 * read from the ordering host, and a timeout.
 */
package com.library.zomato.ordering.menucart

import com.library.zomato.ordering.utils.OrderingUtils

import java.util.concurrent.ThreadPoolExecutor

class CartExecutorManager {
    var executor: ThreadPoolExecutor? = null

    companion object {
        @get:JvmName("instanceOrNull")
        var instance: CartExecutorManager? = null
        /**
         * This is the processor count capped at six, so 4 processors give 4 and 8 give 6.
         */
        val maxThreads = if (Runtime.getRuntime().availableProcessors() < 6) Runtime.getRuntime()
            .availableProcessors() else 6
        var debugEnabled = OrderingUtils.orderingHost?.isDeliveryAvailable() ?: false
        val timeoutMillis = 1200
        /**
         * Creates the instance on the first call and returns that same object afterwards.
         */
        fun getInstance(): CartExecutorManager {
            if (instance == null) {
                instance = CartExecutorManager()
            }
            return instance!!
        }


    }
}
