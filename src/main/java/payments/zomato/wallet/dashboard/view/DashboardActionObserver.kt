/*
 * Routes values from an observed source to the dashboard fragment, and the constructor's kind
 * decides how each value is read. Kind 0 treats it as an event message and forwards its payload to
 * the view model's performAction. Kind 1 passes an action item to ZWalletUtil along with the
 * fragment's context. Any other kind removes the first TextSnippetType4Data row from the
 * fragment's adapter. Each branch casts the value without checking it, so the kind must match what
 * the source emits. Nothing happens when the fragment no longer holds the view model, context or
 * adapter that the branch needs.
 */
package payments.zomato.wallet.dashboard.view

import androidx.lifecycle.Observer
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.RefreshWalletData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.dashboard.domainComponents.DashboardViewModel

/**
 * The kind is fixed at construction, so each source needs its own instance with the matching kind.
 */
class DashboardActionObserver(val fragment: ZWalletDashboardFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> { // Action Event
                val event = value as EventMessage
                // Performs a different action depending on the payload type.

                fragment.run {
                    val payload = event.data
                    when (payload) {
                        is ZWalletAPIData -> {
                            // Only an explicit false skips the action: both true and null reach
                            // performAction.
                            if (payload.shouldReloadPage != false) {
                                viewModel?.let {
                                    it.performAction(payload.actionItemData)
                                }
                            }
                        }
                        is RefreshWalletData -> {
                            viewModel?.let {
                                it.performAction(payload.successActionData)
                            }
                        }
                        else -> {
                            viewModel?.let {
                                // Any other payload, including a null one, calls performAction
                                // with no argument.
                                it.performAction()
                            }
                        }
                    }
                }
            }
            1 -> { // Action Item
                val data = value as ActionItemData
                fragment.run {
                    // The context is null once the fragment is detached, and in that case the
                    // action item is dropped.
                    context?.let {
                        ZWalletUtil.handleActionItem(it, data)
                    }
                }
            }
            else -> { // Cancel specific promo
                value as UniversalRvData?
                fragment.run {
                    val itemList = adapter?.items
                    if (itemList != null) {
                        // Only the first TextSnippetType4Data row is removed, and the emitted
                        // value plays no part in finding it.
                        val removePosition = itemList.indexOfFirst { it is TextSnippetType4Data }
                        adapter?.removeAt(removePosition)
                    }
                }
            }
        }
    }
}
