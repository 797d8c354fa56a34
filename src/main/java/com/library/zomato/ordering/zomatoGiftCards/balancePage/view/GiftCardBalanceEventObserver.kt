/*
 * Observer that the balance fragment registers with an event type. Type 0 ignores the value,
 * clears the init model's query params and post body, empties the list and fetches the balance
 * again. Every other type treats the value as blocker data and runs its click action.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType

class GiftCardBalanceEventObserver(
    val fragment: GiftCardBalanceFragment,
    val eventType: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                this.fragment.initModel?.deeplinkQueryParams?.clear()
                this.fragment.initModel?.postBody = null
                this.fragment.adapter?.clearItems()
                this.fragment._viewModel.fetchBalance()
            }

            else -> {
                // A value that is not BlockerData throws here. Null values and blockers whose type
                // is not CLICK_ACTION are ignored, and the action only runs while the fragment has
                // an activity.
                val action = value as BlockerData?
                if (action == null) {
                    return
                }

                if (action.type != BlockerType.CLICK_ACTION) {
                    return
                }
                val activity = this.fragment.getActivity()
                if (activity != null) {
                    resolveActionItemIfPresent(
                        action.clickAction,
                        activity,
                        null,
                        null
                    )
                }
            }
        }
    }
}
