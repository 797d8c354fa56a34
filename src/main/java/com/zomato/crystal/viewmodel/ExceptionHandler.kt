/*
 * Coroutine exception handler that passes each exception it receives to
 * ResourceHelper.logThrowable and does nothing more. It is registered under whichever key the
 * caller supplies.
 */
package com.zomato.crystal.viewmodel

import com.zomato.crystal.data.ResourceHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ResourceHelper.logThrowable(exception)
    }
}
