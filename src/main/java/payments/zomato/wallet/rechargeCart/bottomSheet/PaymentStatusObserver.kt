/*
 * Handles two LiveData streams of the cart bottom sheet. In one mode it replaces the input
 * container item in the adapter with updated input text. In the other it takes a payment status
 * and tracks an impression. It then broadcasts a wallet refresh event, sets RESULT_OK on the host
 * activity and dismisses the sheet's dialog.
 */
package payments.zomato.wallet.rechargeCart.bottomSheet

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.WalletEventKeys
import payments.zomato.wallet.rechargeCart.data.ZWalletCartInputDataContainer
import payments.zomato.wallet.rechargeCart.data.ZWalletCartPaymentStatusResponse
import payments.zomato.wallet.rechargeCart.view.UpdateInputText

// mode 0 updates the input item, any other mode handles the payment status and closes the sheet
class PaymentStatusObserver(val fragment: ZWalletCartBottomSheetFragment, val mode: Int) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                val updatedInputText = data as UpdateInputText?
                val inputItemIndex = fragment.adapter.items.indexOfFirst { item -> item is ZWalletCartInputDataContainer }
                if (inputItemIndex != -1) {
                    fragment.adapter.updateItemAt(inputItemIndex, updatedInputText)
                }
            }
            else -> {
                val paymentData = data as PaymentSuccessData2?

                (paymentData as? ZWalletCartPaymentStatusResponse)?.let {
                    TrackerHolder.tracker?.trackEvent(it, "impression")
                }

                // The refresh event is posted before the lifecycle check, so listeners hear of it
                // even when the sheet can no longer be closed.
                EventBus.post(EventMessage(WalletEventKeys.refreshKey, null))
                val returnIntent = Intent()
                if (!fragment.isAdded || fragment.activity == null ||
                    fragment.requireActivity().isFinishing || fragment.requireActivity().isDestroyed) {
                    return
                }
                fragment.requireActivity().apply {
                    // An empty intent reports success to the caller with no extra data.
                    setResult(Activity.RESULT_OK, returnIntent)
                }
                // When the fragment has no dialog this is null and nothing is dismissed.
                fragment.dialog?.dismiss()
            }
        }
    }
}
