/*
 * Provides a coroutine exception handler registered under the key passed to its constructor.
 */
package com.library.zomato.ordering.offerwall.view

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Ignores uncaught coroutine exceptions.
public class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    /**
     * The body is empty, so nothing is logged or rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
