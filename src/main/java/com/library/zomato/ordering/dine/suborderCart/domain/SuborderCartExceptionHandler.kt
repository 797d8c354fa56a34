/*
 * Acts as a coroutine exception handler for the suborder cart. It reports the exception, clears
 * the view model's placing-order flag, and passes a PageLoaded state to the repo's error handler.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SuborderCartExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: DineSuborderCartViewModelImpl,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        CrashReporter.logException(exception)
        // Reset before the error state is sent, so the page is no longer marked as placing an
        // order when it handles that state.
        viewModel.isPlacingOrder = false
        viewModel.repo.handleActionError(DineSuborderCartPageState.PageLoaded())
    }
}
