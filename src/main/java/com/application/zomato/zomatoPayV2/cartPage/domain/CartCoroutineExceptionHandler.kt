/*
 * Handles uncaught coroutine exceptions on the cart page by printing the stack trace and logging
 * the exception to CrashReporter, without rethrowing it; the caller supplies the context key,
 * normally CoroutineExceptionHandler.Key.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain

import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CartCoroutineExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        CrashReporter.logException(exception)
    }
}
