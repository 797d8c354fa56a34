/*
 * A response callback for any result type that can also be retried.
 */
package com.library.zomato.ordering.menucart.repo

import com.zomato.commons.network.ResponseCallback

interface RetryableCallback : ResponseCallback<Any> {
    fun onRetry()
}
