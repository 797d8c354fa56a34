/*
 * Handles the two buttons of a cancel-payment dialog on the native OTP screen. A positive click
 * builds a cancel request for trackId with the reason user_cancellation, observes its result with
 * the activity as lifecycle owner, then starts the cancel call. A negative click only closes the
 * dialog.
 */
package payments.zomato.paymentkit.nativeotp.view

import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartMultiObserver
import payments.zomato.paymentkit.cancellation.CancelPaymentViewModel
import payments.zomato.paymentkit.cancellation.CancelRequest
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.ui.android.dialogs.CustomDialog

class CancellationDialogListener(val activity: NativeOTPActivity, val trackId: String) : CustomDialog.DialogListener {
    override fun onPositiveClick(zCustomDialog: CustomDialog) {
        val cancelRequest = CancelRequest(trackId, "user_cancellation")
        val vm = CancelPaymentViewModel(cancelRequest, PaymentSdkState.paymentService)
        vm.resultObservable.observe(activity, FeedingIndiaCartMultiObserver(zCustomDialog, 4, activity))
        vm.cancelPayment()
    }
    override fun onNegativeClick(zCustomDialog: CustomDialog) {
        zCustomDialog.dismiss()
    }
}
