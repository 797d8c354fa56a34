/*
 * Observer that, for kind 0, asks the view model to refresh when a scratch-card event arrives, and
 * for any other kind forwards the emitted action to the fragment's click handling.
 */
package com.application.zomato.zomatoPayV2.statusPage

import androidx.lifecycle.Observer
import com.library.zomato.ordering.referralScratchCard.RefreshPageData
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.data.action.ActionItemData

class RefreshActionObserver(private val fragment: ZPayDiningStatusFragment, private val kind: Int): Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                fragment.apply {
                    val eventMessage = value as EventMessage
                    // Any payload that is not RefreshPageData becomes null, and a null page
                    // compares unequal, so only the scratched-card page sets the refresh params.
                    val refreshPageData = when (eventMessage.data) {
                        is RefreshPageData -> {
                           eventMessage.data as RefreshPageData
                        }
                        else -> {
                            null
                        }
                    }
                    if (refreshPageData?.page.equals("refresh_event_card_scratched")) {
                        viewModel?.setRequestParams(mapOf("page_visit" to "REFRESH"))
                    }
                }
            }
            else -> {
                fragment.apply {
                    val data = value as ActionItemData
                    handleClickAction(data)
                }
            }
        }
    }
}
