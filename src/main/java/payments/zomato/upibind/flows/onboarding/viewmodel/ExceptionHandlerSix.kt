/*
 * Catches failures from coroutines whose context holds this handler under the given key. It
 * reports every non-cancellation exception, then shows the no-content overlay on the view model it
 * keeps.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import com.application.zomato.location.LocationHelpers
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ExceptionHandlerSix(key: CoroutineExceptionHandler.Key, private val viewModel: UpiSharedViewModelImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellations pass through without a report because they are routine coroutine stops.
        if (exception !is CancellationException) {
            LocationHelpers.reportException(exception, null)
        }
        // Placed after the if-block, so it runs for every exception delivered, reported or not.
        viewModel.showNoContentOverlay()
    }
}
