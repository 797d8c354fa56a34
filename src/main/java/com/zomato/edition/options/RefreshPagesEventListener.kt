/*
 * EventBus message handler: when the payload is an EditionRefreshPagesModel, it stores that
 * model's postback params on the fragment's view model and reloads page details; it ignores any
 * other payload.
 */
package com.zomato.edition.options

import com.zomato.commons.events.EventMessage
import com.zomato.ui.lib.data.action.EditionRefreshPagesModel

internal class RefreshPagesEventListener(private val fragment: EditionKYCOptionsFragment) : (EventMessage) -> Unit {
    override fun invoke(event: EventMessage) {
        val data = event.data as? EditionRefreshPagesModel
        data?.let {
            fragment.viewModel.requestParams = it.postbackParams
            fragment.viewModel.getPageDetails()
        }
    }
}
