/*
 * Handles navigation and result-driven actions for the wallet cart fragment, with the branch
 * chosen by the event type given at construction. Type 0 launches an activity for a result. Type 1
 * pushes an input-text update to the input item in the list. Type 2 resolves an action item, and
 * any other type shows the no-CVV flow. Every branch except type 1 first checks that the fragment
 * is added and that its activity is neither finishing nor destroyed.
 */
package payments.zomato.wallet.rechargeCart.view

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.app.uikit.resolveActionItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.rechargeCart.data.ZWalletCartInputDataContainer

class ZWalletCartResultObserver2(private val fragment: ZWalletCartFragment, private val eventType: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                val data = value as Pair<*, *>? ?: return
                fragment.takeIf { it.isAdded }?.run {
                    val activity = activity
                    if (activity == null || activity.isFinishing || activity.isDestroyed) return
                    // The pair holds the Intent first and the request code second; any Number is
                    // accepted and converted to Int.
                    startActivityForResult(data.first as Intent, (data.second as Number).toInt())
                }
            }

            1 -> {
                val data = value as UpdateInputText?
                val index =
                    fragment.universalAdapter.items.indexOfFirst { it is ZWalletCartInputDataContainer }
                if (index != -1) {
                    // The update goes as the change payload to the first input container only; if
                    // the list has none, nothing happens.
                    fragment.universalAdapter.notifyItemChanged(index, data)
                }
            }
            2 -> {
                (value as ActionItemData?)?.let { data ->
                    fragment.takeIf { it.isAdded }?.run {
                        val ctx = activity
                        // The action is resolved only when TrackerHolder has a tracker set.
                        if (ctx != null && !ctx.isFinishing && !ctx.isDestroyed && TrackerHolder.tracker != null) {
                            resolveActionItem(ctx, data, null)
                        }
                    }
                }
            }
            else -> {
                // Show the no-CVV flow
                val data = value as NoCvvDetailsData? ?: return
                fragment.takeIf { it.isAdded }?.run {
                    val ctx = activity
                    if (ctx == null || ctx.isFinishing || ctx.isDestroyed) return
                    // An existing fragment under this tag turns this into a no-op, so at most one
                    // no-CVV fragment is added.
                    if (ctx.supportFragmentManager.findFragmentByTag("NoCvvFragment") != null) return
                    // Without the container view, the flow is not shown at all.
                    val noCvvFlowContainer = noCvvFlowContainer ?: return
                    noCvvFlowContainer.visibility = View.VISIBLE

                    val noCvvFlowFragment = NoCvvFragment.newInstance(data)
                    // A commit failure is caught and reported to the payments tracker when one
                    // exists, instead of propagating.
                    try {
                        ctx.supportFragmentManager.beginTransaction().apply {
                            add(
                                noCvvFlowContainer.id,
                                noCvvFlowFragment,
                                "NoCvvFragment"
                            )
                            commit()
                        }
                    } catch (e: Exception) {
                        payments.zomato.paymentkit.common.PaymentSdkState.paymentsTracker?.let {
                            PaymentTrackingDispatcher.dispatchException(it, e, null)
                        }
                    }
                }
            }
        }
    }
}
