/*
 * Handles the result of a remove-wallet request, using the same flow as the UPI-ID removal. It
 * shows progress while loading, and on success it sends the success event, hides progress and
 * reloads the page data. On error it sends the failure event and shows the fixed wallet-removal
 * failure text.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Application
import com.application.zomato.R
import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper

internal class PaymentOptionsViewModelObserverLDForRemoveWallet1(private val viewModel: PaymentOptionsViewModel) : (Resource<out GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>) -> Unit {
    override fun invoke(res: Resource<out GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>) {
        when (res.status) {
            Resource.Status.LOADING -> {
                viewModel.showProgress()
            }
            Resource.Status.SUCCESS -> {
                // As with the UPI-ID removal, the response body is not checked. A SUCCESS Resource
                // alone counts as a removed wallet.
                PaymentTrackingHelper.trackEventWithOptionals("SDKRemoveWalletSuccess")
                viewModel.hideProgress()
                viewModel.fetchData()
            }
            Resource.Status.ERROR -> {
                PaymentTrackingHelper.trackEventWithOptionals("SDKRemoveWalletFailure")
                viewModel.hideProgress()
                viewModel.textLiveData.value = viewModel.getApplication<Application>().getString(R.string.payments_failed_to_remove_wallet)
            }
            else -> {}
        }
    }

}
