/*
 * Handles uncaught coroutine failures for the cart: FINewUserInteractionException is swallowed
 * without any report, while every other throwable is logged to CrashReporter and then handed to
 * the view model's doOnError.
 */
package com.application.zomato.feedingindia.cartPage.domain

import com.application.zomato.feedingindia.cartPage.data.model.FINewUserInteractionException
import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CartCoroutineExceptionHandler(key: CoroutineExceptionHandler.Key, private val viewModel: FeedingIndiaCartViewModelImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is FINewUserInteractionException) {
            return
        }
        CrashReporter.logException(exception)
        // Logging comes first, so the crash report is already written even if doOnError throws.
        viewModel.doOnError()
    }
}
