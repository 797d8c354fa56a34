/*
 * The constructor's parameter type is an object, so its only value is
 * CoroutineExceptionHandler.Key. The handler therefore always sits in the context slot that
 * coroutine builders consult for uncaught exceptions.
 */
package com.library.zomato.ordering.home

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    // Uncaught coroutine exceptions are ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
