/*
 * Acts as a coroutine exception handler tied to one ManageViewModelImpl. The caller supplies the
 * context key. When an uncaught exception reaches it, it reports the error unless it is a
 * cancellation, then switches the view model to its failure state.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.application.zomato.location.LocationHelpers
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Reports errors other than cancellation, then shows the failure state.
 * */
class ErrorHandlerAlpha(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: ManageViewModelImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if(exception !is CancellationException) {
            LocationHelpers.reportException(exception, null)
        }
        // Reached for cancellations as well, so a cancelled job still ends in the failure state.
        viewModel.showFailureState()
    }
}
