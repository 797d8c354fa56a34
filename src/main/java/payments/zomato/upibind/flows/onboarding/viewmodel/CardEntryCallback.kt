/*
 * Relays the outcome of a UPI request to the shared view model. onStart shows the loading overlay.
 * A response or an error then posts an alert, an action list, an error screen or a message through
 * its LiveData fields, and postValue lets this happen off the main thread.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.AlertData
import payments.npci.GenericUpiListener
import payments.zomato.upibind.flows.manage.data.GenericUpiResponse

class CardEntryCallback(private val viewModel: UpiSharedViewModelImpl) :
    GenericUpiListener {
        override fun onUpiResponse(response: GenericUpiResponse) {
            // Action items are posted only when the action data is an AlertData. A success leaves
            // the loader showing, and any status other than success or failed is ignored.
            if (response.status.equals("success")) {
                if (response.responseActionResponse?.actionData is AlertData) {
                    val alertData = response.responseActionResponse?.actionData as? AlertData
                    alertData?.let { viewModel.alertLiveData.postValue(it) }
                    response.responseActionsList?.let { viewModel.actionItemsLiveData.postValue(it) }
                }
            } else if (response.status.equals("failed")) {
                viewModel.hideLoader()
                response.errorScreen?.let { viewModel.errorScreenLiveData.postValue(it) }
            }
        }

        override fun onError(message: String?) {
            viewModel.hideLoader()
            // The retry screen is posted before the message, and a null message falls back to a
            // string resource.
            viewModel.retryErrorScreen?.let { viewModel.errorScreenLiveData.postValue(it) }
            if (message != null) {
                viewModel.errorMessageEvent.postValue(message)
            } else {
                viewModel.errorMessageEvent.postValue(ResourceHelper.getString(R.string.upi_renamederror_try_again))
            }
        }

        override fun onStart() {
            viewModel.showLoadingOverlay()
        }
    }
