/*
 * Handles uncaught coroutine failures for the gift cart view model. Cancellations are ignored. Any
 * other failure is logged, clears the processing flag and payment progress text, and shows a retry
 * overlay that reloads the cart.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.library.zomato.ordering.dine.DineUtils
import com.zomato.commons.logging.CrashReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The key is supplied by the caller. It has to be CoroutineExceptionHandler.Key for coroutines to
 * use this element as their handler.
 */
class GiftCartExceptionHandler(key: CoroutineExceptionHandler.Key, val viewModel: GiftCartViewModelImpl) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is CancellationException -> {
               // do nothing
            }
            else -> {
                CrashReporter.logException(exception)
                viewModel.isProcessing = false
                // postValue, unlike setValue, works from whichever thread the failing coroutine
                // ran on.
                viewModel.paymentInProgressLD.postValue(null)
                // The retry overlay reloads the cart.
                viewModel.nitroOverlayLD.postValue(
                    DineUtils.createRetryOverlayData(viewModel::loadCart),
                )
            }
        }
    }
}
