/*
 * Handles uncaught coroutine failures for the pay cart view model: each failure is logged and
 * replaced by a retry overlay whose action runs CoroutineExceptionClearAction.
 */
package com.application.zomato.zomatoPayV3

import com.library.zomato.ordering.dine.DineUtils
import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registered under the CoroutineExceptionHandler key, so a coroutine context that includes it
 * sends uncaught failures here.
 */
internal class CoroutineErrorHandler(
    private val impl: ZomatoPayV3CartViewModelImpl
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    // Logs the failure and shows a retry overlay
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.logException(exception)
        impl.overlayLD.postValue(
            DineUtils.createRetryOverlayData(CoroutineExceptionClearAction(impl))
        )
    }
}
