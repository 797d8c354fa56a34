/*
 * Applies payment results to the recharge cart, with one result type per instance chosen by
 * eventType. Type 0 binds the failure container, wiring retry to onCheckoutClicked and payment
 * change to onChangePaymentClicked on the view model. Type 1 replaces checkbox subtitles by id,
 * and type 2 shows a tooltip over the cart button. Any other type handles success: it tracks the
 * status response, posts a WalletEventKeys message on EventBus, may set a result or open the
 * wallet dashboard deeplink, and then finishes the activity.
 */
package payments.zomato.wallet.rechargeCart.view

import android.app.Activity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.utils.OrderingHelper
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipManager
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.zdatakit.utils.AppIntentUtils
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.WalletEventKeys
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.rechargeCart.data.ZWalletCartPaymentStatusResponse

class ZWalletCartResultObserver(val cartFragment: ZWalletCartFragment, val eventType: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                val data = value as PaymentFailureData?
                cartFragment.pgFailureContainer?.let {
                    // Binding is skipped when pgFailureContainer is null; a null failureData is
                    // still passed through to ZWalletUtil.
                    ZWalletUtil.bindFailureView(
                        container = it,
                        failureData = data,
                        retryPayment = { cartFragment.viewModel?.onCheckoutClicked() },
                        checkoutCartClicked = { cartFragment.viewModel?.onChangePaymentClicked() }
                    )
                }
            }
            1 -> {
                val data = value as List<Pair<String, TextData>>
                for (updatedData in data) {
                    // Rows are matched by id the same way as the button updates: an id with no
                    // match gives -1 (NO_POSITION) and is skipped, and a matched row gets the new
                    // subtitle and is rebound alone.
                    val i = cartFragment.universalAdapter.items.indexOfFirst { item ->
                        item is ImageTextCheckBox3Data && item.id == updatedData.first
                    }
                    if (i != RecyclerView.NO_POSITION) {
                        (cartFragment.universalAdapter.getItem(i) as? ImageTextCheckBox3Data)?.subtitleData =
                            updatedData.second
                        cartFragment.universalAdapter.notifyItemChanged(i)
                    }
                }
            }
            2 -> {
                val data = value as TooltipActionData?
                if (cartFragment.isAdded) {
                    val activity = cartFragment.activity
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                        // The tooltip anchors on cartButtonContainer and reaches the activity only
                        // through a WeakReference.
                        NitroTooltipManager.showSingleMessageTooltip(
                            weakReference = WeakReference(activity),
                            currentWidget = cartFragment.cartButtonContainer,
                            tooltipData = data!!,
                            trackingHelper = OrderingHelper()
                        )
                    }
                }
            }
            else -> {
                val data = value as PaymentSuccessData2?
                if (cartFragment.isAdded) {
                    val activity = cartFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        (data as? ZWalletCartPaymentStatusResponse)?.let {
                            TrackerHolder.tracker?.trackEvent(it, "impression")
                        }
                        // successAction is forwarded only outside the manage-payment-method flow.
                        // In that flow, or when there is no action, the message is posted with a
                        // null payload, so exactly one message is always posted.
                        data?.successAction?.takeIf {
                            cartFragment.flowType != "ppi_wallet_manage_payment_method_recharge_flow"
                        }?.let {
                            EventBus.post(EventMessage(WalletEventKeys, ZWalletAPIData(actionItemData = it)))
                        } ?: EventBus.post(EventMessage(WalletEventKeys, null))

                        // The activity state is checked again after the posts; if it is finishing
                        // or destroyed by then, the result, deeplink and finish are all skipped.
                        val safeActivity = activity.takeIf { !activity.isFinishing && !activity.isDestroyed }
                        safeActivity?.run {
                            if (cartFragment.flowType == "ppi_wallet_manage_payment_method_recharge_flow") {
                                // Inside run, intent is the activity's own launching intent, which
                                // is returned with RESULT_OK.
                                setResult(Activity.RESULT_OK, intent)
                            }
                            // The dashboard deeplink opens only when the cart was reached from a
                            // deeplink and a tracker is registered.
                            if (cartFragment.apiData?.pageSource == "deeplink" && TrackerHolder.tracker != null) {
                                AppIntentUtils.openDeepLink(safeActivity, "zomato://home?track=TRACK_ID_PAGE_WALLET_DASHBOARD", null)
                            }
                            // The activity finishes whenever it passed the second check, whatever
                            // the flow type.
                            safeActivity.finish()
                        }
                    }
                }
            }
        }
    }
}
