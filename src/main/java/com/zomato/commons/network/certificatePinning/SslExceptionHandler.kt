/*
 * Coroutine exception handler that silently drops every uncaught exception from coroutines it
 * joins. The caller supplies the context key it registers under.
 */
package com.zomato.commons.network.certificatePinning

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SslExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Do nothing.
    }
}
