/*
 * Handles the two buttons of the back-press confirmation dialog. Declining records an event and
 * closes the dialog. Confirming records an event and sends a "user_cancellation" request for the
 * activity's track id. Once a cancel result arrives, it closes the dialog and lets the activity
 * return its result.
 */
package payments.zomato.paymentkit.verification.view

import androidx.lifecycle.Observer
import payments.zomato.paymentkit.cancellation.CancelPaymentViewModel
import payments.zomato.paymentkit.cancellation.CancelRequest
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.ui.android.dialogs.CustomDialog

class BackPressDialogListener constructor(private val activity: VerificationBaseActivity) :
    CustomDialog.DialogListener {

    override fun onNegativeClick(zCustomDialog: CustomDialog) {
        activity.trackEvent("SDKPollingPageBackDeclined")
        zCustomDialog.dismiss()
    }

    override fun onPositiveClick(zCustomDialog: CustomDialog) {
        activity.trackEvent("SDKPollingPageBackConfirmed")
        val cancelRequest = CancelRequest(activity.getTrackId(), "user_cancellation")
        // The view model is a plain local object, not obtained through ViewModelProvider. It is
        // therefore not retained if the activity is recreated.
        val cancelPaymentViewModel = CancelPaymentViewModel(
            cancelRequest,
            PaymentSdkState.paymentService
        )
        // Any emitted result ends the screen, because the observer never inspects the value. The
        // observer is bound to the activity's lifecycle.
        cancelPaymentViewModel.resultObservable.observe(
            activity, Observer {
                zCustomDialog.dismiss()
                activity.sendResult()
            }
        )
        cancelPaymentViewModel.cancelPayment()
    }
}
