/*
 * Handles uncaught coroutine failures for the manage view model. It reports errors that are not
 * cancellations, then puts the view model into its failure state and sets its payment-in-progress
 * flag to false.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.application.zomato.location.LocationHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ManageViewModelExceptionHandler(key: CoroutineExceptionHandler.Key, val viewModel: ManageViewModelImpl) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        // A cancellation is not reported, but it still shows the failure state and clears the
        // flag.
        if (throwable !is CancellationException) {
            LocationHelpers.reportException(throwable, null)
        }
        viewModel.showFailureState()
        viewModel.paymentInProgress.postValue(false)
    }
}
