/*
 * Coroutine exception handler that ignores every exception it receives, neither logging nor
 * rethrowing it; the key passed in becomes its context key.
 */
package com.library.zomato.ordering.searchv14

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SilentExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
