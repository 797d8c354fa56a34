/*
 * Reports any exception thrown in a refreshPage coroutine, then gives repo an Idle error state
 * whose retry callback calls refreshPage again.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import com.zomato.commons.logging.CrashReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoadPageExceptionHandler(private val viewModel: DineTableReviewViewModelImpl): CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler){
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.logException(exception)
        viewModel.repo.handleActionError(DineTableReviewEvent.Idle) {
            viewModel.refreshPage()
        }
    }
}
