/*
 * Listens for the outcome of a payment step. Every outcome first posts false to the toast event.
 * An error or a null result clears paymentInProgress. A non-null result posts the alert and
 * launches completion of the payment under PaymentFailureHandler.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.zomato.ui.atomiclib.data.AlertData
import kotlinx.coroutines.launch
import payments.npci.MakePaymentListener
import payments.npci.data.response.CredsResult
import payments.npci.data.response.MakePaymentResponse

class MakePaymentCallback(
    private val alertData: AlertData?,
    private val makePaymentResponse: MakePaymentResponse,
    private val viewModel: ManageViewModelImpl
) : MakePaymentListener {
    override fun onError(error: String?) {
        viewModel.toastEvent.postValue(false)
        viewModel.paymentInProgress.postValue(false)
        viewModel.showToast(error)
    }
    override fun onMakePaymentSuccess(result: CredsResult?, response: MakePaymentResponse?) {
        viewModel.toastEvent.postValue(false)
        // A null result means no credentials came back, so the progress flag is cleared and
        // nothing is launched.
        if (result == null) {
            viewModel.paymentInProgress.postValue(false)
            return
        }
        // Unlike CancelMandateCallback, this posts the alert only when alertData is non-null.
        alertData?.let(viewModel.alertEvent::postValue)
        // track_id and flow_type come from the response given to the constructor. The response
        // argument of this callback is not read.
        val trackId = makePaymentResponse.track_id
        val flowType = makePaymentResponse.flow_type
        // If launchCompletePayment throws, PaymentFailureHandler shows the failure state and
        // clears paymentInProgress.
        viewModel.launch(PaymentFailureHandler(viewModel)) {
            viewModel.launchCompletePayment(
                trackId,
                result,
                flowType
            )
        }
    }
}
