/*
 * Applies list updates and alert actions for the SubscriptionFragment, choosing the path by the
 * kind given at construction. Kind 0 takes a pair of items and an animate flag; any other kind
 * takes a nullable ActionItemData and shows a popup for alert actions.
 */
package com.application.zomato.subscription.view

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.utils.AlertPopupUtils
import com.library.zomato.ordering.utils.OfferPopupHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SubscriptionUpdateObserver(
    private val fragment: SubscriptionFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Widget update
                val pair = value as Pair<List<UniversalRvData>, Boolean>
                // Items are cleared and the overlay reset to type 0 before the new list is shown;
                // the layout animation runs only when the pair's flag is true.
                fragment.adapter?.clearItems()
                fragment.nitroOverlay?.setItem(NitroOverlayData().apply { overlayType = 0 })
                fragment.contentRecyclerView?.visibility = View.VISIBLE
                fragment.adapter?.replaceItems(pair.first)
                if (pair.second) {
                    fragment.contentRecyclerView?.scheduleLayoutAnimation()
                }
            }

            else -> { // Alert actions
                val item = value as ActionItemData?
                val data = item?.actionData
                if (item != null && data is AlertData) {
                    // A null action type becomes empty and matches neither branch, so nothing is
                    // shown; matching ignores case.
                    val actionType = item.actionType ?: ""
                    val alertData = data
                    when {
                        actionType.equals("custom_alert_type_2", ignoreCase = true) -> {
                            // Only this variant routes popup button actions back through a
                            // SubscriptionActionResolver on the fragment; the other passes null.
                            AlertPopupUtils.showAlertPopup(
                                fragment.activity,
                                alertData,
                                SubscriptionActionResolver(fragment)
                            )
                        }

                        actionType.equals("custom_alert", ignoreCase = true) -> {
                            OfferPopupHelper.showAlertPopup(
                                fragment.context,
                                fragment.activity,
                                alertData,
                                null
                            )
                        }
                    }
                }
            }
        }
    }


}
