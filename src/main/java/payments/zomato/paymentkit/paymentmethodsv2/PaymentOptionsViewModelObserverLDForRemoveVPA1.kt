/*
 * Handles the result of a remove-UPI-ID request. It shows progress while loading, sends a success
 * or failure tracking event, and on success reloads the page data so the removed ID drops out. On
 * error it shows a fixed failure text.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Application
import com.application.zomato.R
import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper

internal class PaymentOptionsViewModelObserverLDForRemoveVPA1(private val viewModel: PaymentOptionsViewModel) : (Resource<out GSONGenericResponseObject.GsonGenericResponseContainer>) -> Unit {
    override fun invoke(res: Resource<out GSONGenericResponseObject.GsonGenericResponseContainer>) {
        when (res.status) {
            Resource.Status.LOADING -> {
                viewModel.showProgress()
            }
            Resource.Status.SUCCESS -> {
                // The response body is not inspected, so any SUCCESS Resource counts as a removal
                // and triggers the reload.
                PaymentTrackingHelper.trackEventWithOptionals("SDKRemoveVpaSuccess")
                viewModel.hideProgress()
                viewModel.fetchData()
            }
            Resource.Status.ERROR -> {
                viewModel.hideProgress()
                PaymentTrackingHelper.trackEventWithOptionals("SDKRemoveVpaFailure")
                // No server message is used here, only the fixed failure text.
                viewModel.textLiveData.value = viewModel.getApplication<Application>().getString(R.string.payments_failed_to_remove_vpa)
            }
            else -> {}
        }
    }

}
