/*
 * Coroutine exception handler for the referral screen: each uncaught exception sends a tracking
 * event with the tracker's page id and the repository's referral code as page type, then logs the
 * exception.
 */
package com.application.zomato.brandreferral.viewmodel

import com.application.zomato.brandreferral.BrandReferralHelper
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.logging.CrashReporter
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler(key: CoroutineExceptionHandler.Key, private val viewModel: BrandReferralViewModelImpl) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val pageId = BrandReferralHelper.tracker.pageId
        val pageType = viewModel.repo.getReferralCode()
        val event = CustomEventMetric.newTrackingEvent()
        event.pageId = pageId
        event.pageType = pageType
        event.send()

        // Cancellation is still tracked above but kept out of crash logs, since it is normal
        // coroutine shutdown.
        if (exception !is CancellationException) CrashReporter.logException(exception)
    }
}
