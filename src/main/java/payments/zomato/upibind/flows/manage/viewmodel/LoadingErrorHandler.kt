/*
 * Coroutine exception handler that reports non-cancellation failures, then ends the loading state
 * and shows a toast with no message.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.application.zomato.location.LocationHelpers
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoadingErrorHandler(
    private val viewModel: ManageViewModelImpl
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception !is CancellationException) {
            LocationHelpers.reportException(exception, null)
        }
        // Loading stops before the toast appears. ErrorThenLoadingHandler uses the opposite order.
        viewModel.stopLoading()
        viewModel.showToast(null)
    }
}
