/*
 * Reacts to one kind of cart emission per instance, chosen by the eventType fixed at construction,
 * and applies it to the fragment's shared universalAdapter or its host activity. Type 0 swaps in a
 * whole list, type 1 patches right buttons on matching V2ImageTextSnippetType66Data rows, and type
 * 2 hands an ActionItemData to ZWalletUtil. Any other type builds a payments kit and opens
 * AutoPayBottomSheetActivity. Types 2 and above act only while the fragment is attached and its
 * activity is neither finishing nor destroyed.
 */
package payments.zomato.wallet.rechargeCart.view

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.payments.PaymentsKitFactory
import com.zomato.ui.atomiclib.utils.getActivity
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import payments.zomato.paymentkit.autopay.AutoPayBottomSheetActivity
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.commons.utils.ZWalletUtil

/**
 * The emitted value must match the cast in the branch for eventType; the List casts check only
 * that the value is a List, and element types are checked later when the items are read.
 */
class ZWalletCartActionObserver(val cartFragment: ZWalletCartFragment, val eventType: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                val data = value as List<UniversalRvData>
                // Replaces the adapter's whole contents rather than diffing against the current
                // items.
                cartFragment.universalAdapter.replaceItems(data)
            }
            1 -> {
                val data = value as List<Pair<String, ButtonData?>>
                for (updatedData in data) {
                    // indexOfFirst gives -1 when no snippet has that id, which equals NO_POSITION,
                    // so unknown ids are skipped. For example, with items [header, snippet "a"]
                    // and update ("a", btn), i is 1 and only row 1 is changed.
                    val i = cartFragment.universalAdapter.items.indexOfFirst { item ->
                        item is V2ImageTextSnippetType66Data && item.id == updatedData.first
                    }
                    if (i != RecyclerView.NO_POSITION) {
                        (cartFragment.universalAdapter.getItem(i) as? V2ImageTextSnippetType66Data)?.rightButton = updatedData.second
                        cartFragment.universalAdapter.notifyItemChanged(i)
                    }
                }
            }
            2 -> {
                // A null emission returns at once and does nothing.
                val data = value as ActionItemData? ?: return
                if (cartFragment.isAdded) {
                    val activity = cartFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        ZWalletUtil.handleActionItem(activity, data)
                    }
                }
            }
            else -> {
                if (cartFragment.isAdded) {
                    val activity = cartFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // When PaymentSdkState.appPayments is null, pk stays null, so no intent is
                        // built and nothing is launched.
                        val pk = if (PaymentSdkState.appPayments != null) {
                            // The wallet communicator has to be registered before the payments kit is built
                            TrackerHolder.tracker!!
                            PaymentsKitFactory.createPaymentsKit(
                                context = activity,
                                serviceType = "ZM_RECHARGE",
                                countryId = OrderUtils.countryId.toString()
                            )
                        } else {
                            null
                        }

                        // The kit is initialized before the intent is created, and only when it
                        // exists.
                        pk?.ensureInitialized()

                        val intent = pk?.let {
                            // Throws a RuntimeException if getActivity yields null for the
                            // activity.
                            val activityContext = activity.getActivity()
                                ?: throw RuntimeException("[CRASH] Activity context not provided")
                            Intent(activityContext, AutoPayBottomSheetActivity::class.java)
                        }
                        // Started for result from the activity, not the fragment, so the result
                        // arrives in the activity's onActivityResult with request code 900.
                        intent?.let { activity.startActivityForResult(it, 900) }
                    }
                }
            }
        }
    }
}
