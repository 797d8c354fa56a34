package payments.zomato.paymentkit.topupwallet.view

import payments.zomato.commons.model.PaymentInstrumentData
import payments.zomato.commons.paymentkitutils.PaymentCallback
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState

/**
 * Receives the default payment method for the top-up screen. A default instrument is selected;
 * without one the button asks the user to add a payment method.
 */
class TopUpWalletPaymentCallback(private val activity: TopUpWalletActivity) : PaymentCallback {
    override fun onStart() {
        activity.viewModel.mutableIsReady.value = false
    }

    override fun onSuccess(data: PaymentInstrumentData) {
        activity.viewModel.mutableIsReady.value = true
        val instrument = data.paymentInstrument
        if (instrument != null) {
            activity.viewModel.selectInstrument(instrument)
        } else {
            activity.viewModel.mutableSubmitButtonState.value = SubmitButtonState.ADD_PAYMENT_METHOD
        }
    }

    override fun onFailure() {
        activity.viewModel.mutableIsReady.value = true
        activity.viewModel.mutableSubmitButtonState.value = SubmitButtonState.ADD_PAYMENT_METHOD
    }
}
