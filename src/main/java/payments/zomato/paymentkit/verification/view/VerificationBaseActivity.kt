/*
 * Common base for payment verification screens. Subclasses must set verificationViewModel and
 * repository, supply a track id, and decide how to return a result. Back press does not leave
 * directly: it tracks the press and builds a confirmation dialog whose texts come from the view
 * model. BackPressDialogListener handles that dialog's buttons and may cancel the payment and call
 * sendResult. trackEvent tags each event with the subclass's track id.
 */
package payments.zomato.paymentkit.verification.view

import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper
import payments.zomato.paymentkit.verification.data.BankVerificationPoller
import payments.zomato.paymentkit.verification.viewmodel.VerificationState
import payments.zomato.ui.android.dialogs.CustomDialog
import java.lang.ref.WeakReference

abstract class VerificationBaseActivity : BaseActivity() {
    protected lateinit var verificationViewModel: VerificationState
    protected lateinit var repository: BankVerificationPoller

    abstract fun sendResult()

    abstract fun getTrackId(): String

    override fun onBackPressed() {
        trackEvent("SDKPollingPageBackPressed")
        val dialogListener = BackPressDialogListener(this)
        val dialogListenerWeRef = WeakReference(dialogListener)
        val dialogListenerWr = dialogListenerWeRef.get()
        if (dialogListenerWr != null) {
            // The dialog's message and button labels all come from verificationViewModel, so that
            // field must be initialised before any back press.
            val zCustomDialog = CustomDialog.Builder(this).run {
                message = verificationViewModel.getCancelTransactionText()
                positiveText = verificationViewModel.getYesText()
                negativeText = verificationViewModel.getNoText()
                listener = dialogListenerWr
                create()
            }
            // Not cancelable, so the user has to pick one of the two buttons.
            zCustomDialog.setCancelable(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the repository fails fast if it was never initialised
        repository
        // pollingEnabled belongs to BankVerificationPoller's companion, so clearing it affects
        // every poller, not just this one. A recreated screen keeps polling through its retained
        // view model.
        if (!isChangingConfigurations) {
            BankVerificationPoller.pollingEnabled = false
        }
    }

    fun trackEvent(eventType: String) {
        // getTrackId is abstract, so each subclass decides what an absent id gives.
        // UPIVerificationActivity returns an empty string.
        PaymentTrackingHelper.trackEventWithOptionals(eventType, getTrackId())
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
