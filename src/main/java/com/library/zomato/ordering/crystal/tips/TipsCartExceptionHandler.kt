/*
 * Coroutine exception handler for the tips cart. On any uncaught exception it records a tracking
 * event with the exception's localized message and reports the exception to the crash reporter. It
 * then clears the payment-in-progress state and shows a retry overlay whose click calls loadCart
 * on the same view model.
 */
package com.library.zomato.ordering.crystal.tips

import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TipsCartExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: TipsCartVMImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CustomEventMetric.TrackingEvent().apply {
            builder = "tips_bottom_sheet_failure"
            action = "refresh_bottom_sheet_failure"
            label = exception.localizedMessage
        }.track()
        CrashReporter.logException(exception)
        // postValue is used because the handler runs on the thread where the coroutine failed,
        // which need not be the main thread.
        viewModel.paymentInProgressLD.postValue(null)
        viewModel.nitroOverlayLD.postValue(
            DineUtils.createRetryOverlayData(
                retryClickHandler = { viewModel.loadCart() }
            )
        )
    }
}
