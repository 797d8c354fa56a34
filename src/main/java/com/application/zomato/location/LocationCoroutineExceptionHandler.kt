/*
 * Catches exceptions left uncaught by the coroutines it is installed in and passes each Throwable
 * to CrashReporter.logException. The caller supplies the key, which is
 * CoroutineExceptionHandler.Key in ZomatoLocationManager.
 */
package com.application.zomato.location

import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LocationCoroutineExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext,
                                 exception: Throwable) {
        CrashReporter.logException(exception)
    }
}
