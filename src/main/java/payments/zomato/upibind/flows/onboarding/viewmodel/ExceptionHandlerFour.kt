/*
 * Serves as a coroutine exception handler, registered under the key it is given. It sends any
 * failure except cancellation to reportException, then always shows the view model's no-content
 * overlay.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import com.application.zomato.location.LocationHelpers
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ExceptionHandlerFour(key: CoroutineExceptionHandler.Key, private val viewModel: UpiSharedViewModelImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A cancelled coroutine is expected behaviour, so it is kept out of the exception reports.
        if (exception !is CancellationException) {
            LocationHelpers.reportException(exception, null)
        }
        // This runs unconditionally, so a reported exception and a skipped cancellation both end
        // on the overlay.
        viewModel.showNoContentOverlay()
    }
}
