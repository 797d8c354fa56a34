package com.library.zomato.ordering.dine.suborderCart.domain

import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Handles errors thrown while refreshing the page.
 *
 * A [DineSuborderNewUserInteractionException] is ignored; any other error is logged and a retry
 * error is shown.
 */
class RefreshPageExceptionHandler(private val viewModel: DineSuborderCartViewModelImpl) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // DineSuborderNewUserInteractionException is dropped silently, with no crash log and no
        // retry error, so the current page state stays unchanged.
        if (exception !is DineSuborderNewUserInteractionException) {
            CrashReporter.logException(exception)
            viewModel.repo.handleActionError(
                DineSuborderCartPageState.RetryError {
                    // The retry action calls onResumeScreen again, as in LoadPageExceptionHandler.
                    viewModel.onResumeScreen()
                }
            )
        }
    }
}
