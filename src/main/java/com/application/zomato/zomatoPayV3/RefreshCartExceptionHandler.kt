/*
 * Handles uncaught cart-refresh failures by logging them and posting a retry overlay that runs
 * RefreshCartErrorAction.
 */
package com.application.zomato.zomatoPayV3

import com.library.zomato.ordering.dine.DineUtils
import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Differs from CoroutineErrorHandler only in the retry action it puts in the overlay.
 */
internal class RefreshCartExceptionHandler(
    private val impl: ZomatoPayV3CartViewModelImpl
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    // Logs the failure and shows a retry overlay
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.logException(exception)
        impl.overlayLD.postValue(
            DineUtils.createRetryOverlayData(RefreshCartErrorAction(impl))
        )
    }
}
