/*
 * Handles the result of an add-UPI-ID request. A SUCCESS Resource still counts as a failure unless
 * its response has status "success" and a non-null upiCollect. On real success, what happens next
 * depends on the page type: the select page emits an ADD_VPA action carrying the new upiCollect,
 * and the manage page reloads its data.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Application
import com.application.zomato.R
import payments.zomato.network.Resource
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.Utils.PaymentAction
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper
import payments.zomato.paymentkit.upicollect.dto.response.AddVpaResponse

internal class PaymentOptionsViewModelObserverLDForVPA1(private val viewModel: PaymentOptionsViewModel) : (Resource<AddVpaResponse.ResponseContainer>) -> Unit {
    override fun invoke(res: Resource<AddVpaResponse.ResponseContainer>) {
        when (res.status) {
            Resource.Status.LOADING -> {
                viewModel.showProgress()
            }
            Resource.Status.SUCCESS -> {
                viewModel.hideProgress()
                val resp = res.data?.response
                // The checks short-circuit, so status and upiCollect are read only when resp is
                // non-null. For example, status "success" with a null upiCollect still goes down
                // the failure path.
                if (resp == null || "success" != resp.status || resp.upiCollect == null) {
                    // The server message is preferred. The fixed text is used only when there is
                    // no response or no message.
                    resp?.message?.let {
                        viewModel.textLiveData.value = it
                    } ?: run {
                        viewModel.textLiveData.value = viewModel.getApplication<Application>().getString(R.string.payments_failed_to_add_upi_id)
                    }
                    PaymentTrackingHelper.trackEventWithOptionals("SDKAddVpaFailure")
                } else {
                    PaymentTrackingHelper.trackEventWithOptionals("SDKAddVpaSuccess")
                    // Page types other than SELECT and MANAGE only get the success event.
                    viewModel.pageType.let {
                        when (it) {
                            // The select page hands the new UPI ID to observers of actionEvents
                            // instead of reloading the list.
                            PaymentOptionsPageType.SELECT -> viewModel.actionEvents.value = PaymentAction(Actions.ADD_VPA, resp.upiCollect)
                            PaymentOptionsPageType.MANAGE -> viewModel.fetchData()
                            else -> {}
                        }
                    }
                }
            }
            Resource.Status.ERROR -> {
                viewModel.hideProgress()
                // Unlike the SUCCESS failure path, no server message is shown here, only the fixed
                // text.
                viewModel.textLiveData.value = viewModel.getApplication<Application>().getString(R.string.payments_failed_to_add_upi_id)
                PaymentTrackingHelper.trackEventWithOptionals("SDKAddVpaFailure")
            }
            else -> {}
        }
    }

}
