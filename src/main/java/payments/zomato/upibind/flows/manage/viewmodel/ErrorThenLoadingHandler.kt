/*
 * Coroutine exception handler that reports non-cancellation failures, then shows a toast with no
 * message and ends the loading state.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.application.zomato.location.LocationHelpers
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorThenLoadingHandler(
    private val viewModel: ManageViewModelImpl
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception !is CancellationException) {
            LocationHelpers.reportException(exception, null)
        }
        // The toast is shown before loading stops. LoadingErrorHandler runs the same two calls in
        // the reverse order.
        viewModel.showToast(null)
        viewModel.stopLoading()
    }
}
