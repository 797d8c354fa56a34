/*
 * Coroutine exception handler that reports every failure other than cancellation, then passes it
 * to onFailure, or shows the view model's failure state when onFailure is null.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.application.zomato.location.LocationHelpers
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CallbackErrorHandler(
    private val onFailure: ((Throwable?) -> Unit)?,
    private val viewModel: ManageViewModelImpl
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception !is CancellationException) {
            LocationHelpers.reportException(exception, null)
        }
        // If onFailure is null, the safe call gives null and the elvis shows the failure state. A
        // set callback returns Unit, which is not null, so the fallback is skipped.
        onFailure?.invoke(exception) ?: viewModel.showFailureState()
    }
}
