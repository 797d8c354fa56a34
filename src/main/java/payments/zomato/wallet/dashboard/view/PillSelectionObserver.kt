/*
 * Updates the dashboard's toolbar title and its top-up pill row. Kind 0 sets the toolbar text. Any
 * other kind takes a pill list and uses ZWalletUtil to find the first banner row in the adapter.
 * It then sends one partial-change payload per pill to that row. If a pill in the list is
 * selected, its index is passed to a DelayedItemUpdater that is posted on the recycler view, so it
 * runs on a later pass of the UI thread after these changes.
 */
package payments.zomato.wallet.dashboard.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.home.DelayedItemUpdater
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import kotlin.jvm.internal.Ref
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.rechargeCart.data.ZWalletPillData

class PillSelectionObserver(val fragment: ZWalletDashboardFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> { // Title
                val title = value as TextData?
                fragment.run {
                    title?.let { ttl ->
                        ttl.text?.let {
                            val ctx = fragment.activity
                            // The title is applied only when the host is a KeyboardAwareActivity.
                            // A null title or null text is ignored.
                            if (ctx is KeyboardAwareActivity) {
                                ZWalletUtil.setupToolbar(ctx, it, null)
                            }
                        }
                    }
                }
            }
            else -> { // Pills
                val pillList = value as List<ZWalletPillData>
                fragment.run {
                    var horizontalSnippetPosition = -1
                    // The index is held in a mutable box that is handed to DelayedItemUpdater, so
                    // the updater reads the same holder that the loop fills.
                    val initialSelection = Ref.IntRef()
                    initialSelection.element = -1
                    var topUpItem: HorizontalRvData? = null
                    val bannerItem = ZWalletUtil.findFirstBannerItem(adapter)
                    // With no banner row found, no pills are updated, and the position stays -1.
                    bannerItem.first?.let { position ->
                        topUpItem = adapter?.getItem(position) as? HorizontalRvData
                        horizontalSnippetPosition = position
                        pillList.forEach { pill ->
                            topUpItem?.let { bannerItem ->
                                bannerItem.horizontalListItems?.let { items ->
                                    val position = items.indexOfFirst { it is ZWalletPillData && it.id == pill.id }

                                    if (pill.isSelected == true) {
                                        // If several pills are selected, the last one wins. For
                                        // example, if the pills at indexes 0 and 2 are both
                                        // selected, the result is 2.
                                        initialSelection.element = position
                                    }

                                    // The payload carries the pill's index inside the horizontal
                                    // list plus the new pill, so the row can rebind only that
                                    // pill.
                                    adapter?.notifyItemChanged(horizontalSnippetPosition, AdapterChange.Payload.CustomPayload(position, pill))
                                }
                            }
                        }
                    }
                    // The delayed update is posted only when some pill came in selected.
                    if (initialSelection.element != -1) {
                        recyclerView?.post(DelayedItemUpdater(fragment, horizontalSnippetPosition, initialSelection, 1))
                    }
                }
            }
        }
    }
}
