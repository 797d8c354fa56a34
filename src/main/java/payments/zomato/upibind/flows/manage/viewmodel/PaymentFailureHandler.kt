/*
 * Coroutine exception handler for payment completion. It reports failures other than cancellation,
 * shows the failure state and posts false to paymentInProgress, so the in-progress flag is reset
 * whenever the launched work throws.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.application.zomato.location.LocationHelpers
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PaymentFailureHandler(
    private val viewModel: ManageViewModelImpl
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception !is CancellationException) {
            LocationHelpers.reportException(exception, null)
        }
        viewModel.showFailureState()
        // postValue is used because the handler may run on a background thread.
        viewModel.paymentInProgress.postValue(false)
    }
}
