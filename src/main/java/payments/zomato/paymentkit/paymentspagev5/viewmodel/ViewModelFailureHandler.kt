/*
 * Follows the same reporting path as ViewModelExceptionHandler. The difference is that a
 * non-cancellation failure moves the view model into its error state instead of posting a toast.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher

class ViewModelFailureHandler (private val viewModel: PaymentsOptionsViewModelImpl) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception !is CancellationException) {
            // Wrapping lets any Throwable, including Errors, reach the tracker's Exception
            // parameter.
            PaymentTrackingDispatcher.dispatchException(PaymentSdkState.paymentsTracker, Exception(exception), null)
            viewModel.showErrorState()
        }
    }
}
