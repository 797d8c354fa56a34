/*
 * Coroutine exception handler for view model work. It reports each failure that is not a
 * cancellation, then forwards the exception to the view model's own errorHandler, which decides
 * what the screen shows.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.application.zomato.location.LocationHelpers
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorCallbackInvokeHandler(
    private val viewModel: ManageViewModelImpl
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    /**
     * The view model's errorHandler gets every exception. Cancellation skips only the
     * report, not this call.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is the normal way a coroutine ends early, so it is kept out of the report.
        if (exception !is CancellationException) {
            LocationHelpers.reportException(exception, null)
        }
        viewModel.errorHandler.invoke(exception)
    }
}
