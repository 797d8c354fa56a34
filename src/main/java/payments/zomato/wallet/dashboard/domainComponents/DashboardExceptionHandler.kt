/*
 * Coroutine exception handler tied to the dashboard view model. Any uncaught failure in a scope
 * that carries it is reported to the payments tracker when one is set, and the failure's message
 * is posted to the view model's toast LiveData.
 */
package payments.zomato.wallet.dashboard.domainComponents

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import payments.zomato.commons.PaymentsTracker
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher

class DashboardExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: ZWalletDashboardVMImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val tracker: PaymentsTracker? = PaymentSdkState.paymentsTracker
        if (tracker != null) {
            // Tracking is skipped when PaymentSdkState.paymentsTracker is null, but the toast below is
            // still posted.
            PaymentTrackingDispatcher.dispatchException(tracker, Exception(exception), null)
        }
        // postValue is used because handleException may run off the main thread; a Throwable with
        // no message posts null.
        viewModel.showToastLD.postValue(exception.message)
    }
}
