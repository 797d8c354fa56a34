/*
 * Exception handler for page loading that logs each uncaught exception to CrashReporter, then
 * gives the repo a RetryError whose callback calls onResumeScreen.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Extending AbstractCoroutineContextElement with the CoroutineExceptionHandler key lets an
 * instance be added to a coroutine context.
 */
class LoadPageExceptionHandler(private val viewModel: DineSuborderCartViewModelImpl) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.logException(exception)
        // No exception type is filtered out here, so every failure ends in this retry error.
        viewModel.repo.handleActionError(DineSuborderCartPageState.RetryError {
            viewModel.onResumeScreen()
        })
    }
}
