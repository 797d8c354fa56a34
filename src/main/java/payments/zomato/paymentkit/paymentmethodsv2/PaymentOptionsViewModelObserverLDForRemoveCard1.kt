/*
 * Handles the result of a remove-card request. It toggles progress, sends a success or failure
 * tracking event, shows a message and, on success, reloads the page data so the removed card drops
 * out. The branch taken depends on the status string inside the response, not only on the Resource
 * status.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Application
import com.application.zomato.R
import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper

internal class PaymentOptionsViewModelObserverLDForRemoveCard1(private val viewModel: PaymentOptionsViewModel) : (Resource<ApiResponse2<CardResponse>>) -> Unit {
    override fun invoke(res: Resource<ApiResponse2<CardResponse>>) {
        when (res.status) {
            Resource.Status.LOADING -> viewModel.showProgress()
            Resource.Status.SUCCESS -> {
                viewModel.hideProgress()
                val message = res.data?.response?.message
                val status = res.data?.response?.status
                // "success" reloads the data and "failed" only reports. Any other value, including
                // a null status or a null body, shows the fixed failure text.
                if (status == "success") {
                    PaymentTrackingHelper.trackEventWithOptionals("SDKRemoveCardSuccess")
                    // With no server message, success shows no text but still reloads the data.
                    message?.let { viewModel.textLiveData.value = it }
                    viewModel.fetchData()
                } else if (status == "failed") {
                    PaymentTrackingHelper.trackEventWithOptionals("SDKRemoveCardFailure", message)
                    message?.let { viewModel.textLiveData.value = it }
                } else {
                    viewModel.textLiveData.value = viewModel.getApplication<Application>().getString(R.string.payments_failed_to_remove_card)
                }
            }
            Resource.Status.ERROR -> {
                // The network-error event carries no message, unlike the "failed" branch.
                PaymentTrackingHelper.trackEventWithOptionals("SDKRemoveCardFailure")
                viewModel.hideProgress()
                viewModel.textLiveData.value = viewModel.getApplication<Application>().getString(R.string.payments_failed_to_remove_card)
            }
            else -> {}
        }
    }

}
