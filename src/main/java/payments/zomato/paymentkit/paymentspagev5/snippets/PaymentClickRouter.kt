/*
 * Routes clicks from many payment screens through one listener. The constructor pairs a target
 * object with an integer buttonId, and onClick casts the target to the type that id expects, then
 * runs that screen's action. An action either forwards to a listener or view model on the target,
 * tracks a click, toggles the camera flash, or closes the screen. Every branch needs this pairing
 * to hold: a mismatched target makes the `as` cast throw ClassCastException.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag
import payments.zomato.upibind.flows.manage.fragments.form.UpiGenericFormFragment
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoPageFragment
import payments.zomato.upibind.generic.qrscreen.activity.QrCaptureActivity
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextFragment
import payments.zomato.upibind.upiui.popularbankview.ZPopularBankView
import payments.zomato.wallet.autopay.ZWalletAutoPayActivity
import payments.zomato.wallet.dashboard.view.ZWalletDashboardActivity

// Shared click listener; buttonId selects which target and action is handled.
class PaymentClickRouter(private val targetItem: Any, private val buttonId: Int) : View.OnClickListener {

    /**
     * Each branch reads the target's fields at click time, so it acts on the target's current
     * state rather than on values captured when the listener was built.
     */
    override fun onClick(view: View) {
        when (buttonId) {
            0 -> {
                val snippetView = targetItem as PaymentSnippetType3View
                // Forwards the expanded container's left button data. A null interaction skips the
                // call, while missing data is still passed on as null.
                snippetView.interaction?.onPaymentSnippetType3ExpandedLeftButtonClicked(snippetView.data?.expandedContainerData?.leftButtonData)
            }
            1 -> {
                val fragment = targetItem as RetryV2BottomSheetFragment
                // Tracks the dismissal with the sheet's flow type, which may be null, and then
                // closes the sheet.
                PaymentTrackingHelper.trackEventWithOptionals("PaymentsBottomSheetScreenDismissed", fragment.initModel?.flowType)
                fragment.dismiss()
            }
            2 -> {
                val fragment = targetItem as BankTransferVerificationFrag
                fragment.listener.onTransferConfirmed()
            }
            3 -> {
                val fragment = targetItem as UpiGenericFormFragment
                fragment.viewModel?.fetchData()
            }
            4 -> {
                val fragment = targetItem as PayInfoPageFragment
                // The click is tracked before the amount is checked, so a click with an empty
                // amount is still reported.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(fragment.payNowButton.currentData)
                fragment.payNowButton.currentData?.clickAction?.let { clickAction ->
                    if (!TextUtils.isEmpty(fragment.amount.editText.text)) {
                        fragment.amount.editText.text.toString().length.takeIf { it > 0 }?.let {
                            // The sanitized amount is parsed as a Double, and anything that does
                            // not parse becomes 0.0. For example, if sanitizeAmount returns "250",
                            // openLink gets "250.0", and an unparsable result gives "0.0".
                            // openLink runs before the click action is handled.
                            fragment.viewModel.openLink((fragment.sanitizeAmount(fragment.amount.editText.text.toString()).toDoubleOrNull() ?: 0.0).toString())
                            fragment.handleClickAction(clickAction)
                        } ?: fragment.disablePayNowButton()
                    } else {
                        // An empty amount shows a toast and neither opens the link nor runs the
                        // click action.
                        Toast.makeText(fragment.context, R.string.amount_not_empty, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            5 -> {
                val activity = targetItem as QrCaptureActivity
                val flashMode = activity.cameraSource?.flashMode
                // Only the "off" and "torch" modes are toggled. Any other mode, or a missing
                // camera source, leaves both the flash and the label unchanged.
                if (flashMode == "off") {
                    activity.cameraSource?.setFlashMode("torch")
                    // The icon-font label is switched to match the new flash mode.
                    activity.flashButton?.text = ResourceHelper.getString(R.string.icon_font_flash_on)
                } else if (flashMode == "torch") {
                    activity.cameraSource?.setFlashMode("off")
                    activity.flashButton?.text = ResourceHelper.getString(R.string.icon_font_flash_off)
                }
            }
            6 -> {
                val fragment = targetItem as ImageTextFragment
                // Nothing happens when the bottom button has no current data or no click action.
                fragment.bottomButton?.currentData?.clickAction?.let { fragment.listener?.onActionItemClick(it) }
            }
            7 -> {
                val bankView = targetItem as ZPopularBankView
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(bankView.data)
                // The listener is notified only when the bank view has data.
                bankView.data?.let { bankView.listener?.onBankDataChanged(it) }
            }
            8 -> {
                val activity = targetItem as ZWalletAutoPayActivity
                activity.finish()
            }
            else -> {
                // Any buttonId outside 0 to 8 ends up here, so in that case the target must be the
                // wallet dashboard activity.
                val activity = targetItem as ZWalletDashboardActivity
                activity.finish()
            }
        }
    }
}
