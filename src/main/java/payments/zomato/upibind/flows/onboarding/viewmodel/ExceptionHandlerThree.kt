/*
 * Acts as the coroutine context element for uncaught exceptions, keyed by the key argument.
 * Non-cancellation exceptions go to the reporting helper, and the view model's no-content overlay
 * is shown afterwards.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import com.application.zomato.location.LocationHelpers
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ExceptionHandlerThree(key: CoroutineExceptionHandler.Key, private val viewModel: UpiSharedViewModelImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation means the coroutine was stopped on purpose, so nothing is reported for it.
        if (exception !is CancellationException) {
            LocationHelpers.reportException(exception, null)
        }
        // The overlay is shown whatever the exception type, since this line is outside the
        // condition.
        viewModel.showNoContentOverlay()
    }
}
