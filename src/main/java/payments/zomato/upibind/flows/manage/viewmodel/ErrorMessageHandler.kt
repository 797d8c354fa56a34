/*
 * Coroutine exception handler that reports any failure that is not a cancellation, then shows a
 * toast through the view model.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.application.zomato.location.LocationHelpers
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorMessageHandler(
    private val viewModel: ManageViewModelImpl
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception !is CancellationException) {
            LocationHelpers.reportException(exception, null)
        }
        // No message is taken from the exception, so the toast gets null whatever was thrown.
        viewModel.showToast(null)
    }
}
