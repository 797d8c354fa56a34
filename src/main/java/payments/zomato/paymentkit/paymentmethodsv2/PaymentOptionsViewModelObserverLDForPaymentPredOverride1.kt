/*
 * Handles the result of a payment-preference override request. It shows progress while loading and
 * hides it when a result arrives. On a "success" status it reloads the page data and shows the
 * server message. For any other outcome it shows either the server message or a generic error
 * text.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Application
import com.application.zomato.R
import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.GSONGenericResponseObject

internal class PaymentOptionsViewModelObserverLDForPaymentPredOverride1(private val viewModel: PaymentOptionsViewModel) : (Resource<out GSONGenericResponseObject.GsonGenericResponseContainer>) -> Unit {
    override fun invoke(res: Resource<out GSONGenericResponseObject.GsonGenericResponseContainer>) {
        when (res.status) {
            Resource.Status.LOADING -> {
                viewModel.showProgress()
            }
            Resource.Status.SUCCESS -> {
                viewModel.hideProgress()
                val responseContainer = res.data?.response
                // A missing response shows the generic error. The null-safe checks below then fall
                // through without replacing it.
                if (responseContainer == null) {
                    viewModel.textLiveData.value = viewModel.getApplication<Application>().getString(R.string.payments_error_message)
                }
                // Comparing with the literal first keeps this false when the status is null.
                if ("success" == responseContainer?.status) {
                    viewModel.fetchData()
                    responseContainer?.message?.let {
                        viewModel.textLiveData.value = it
                    }
                } else {
                    // A non-success status with no message shows no text at all.
                    responseContainer?.message?.let {
                        viewModel.textLiveData.value = it
                    }
                }
            }
            Resource.Status.ERROR -> {
                viewModel.hideProgress()
                viewModel.textLiveData.value = viewModel.getApplication<Application>().getString(R.string.payments_error_message)
            }
            else -> {}
        }
    }

}
