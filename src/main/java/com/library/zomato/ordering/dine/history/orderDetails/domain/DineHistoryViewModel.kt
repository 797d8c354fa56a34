package com.library.zomato.ordering.dine.history.orderDetails.domain

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Exposes the page state and one-off action events to the history screen.
 */
interface DineHistoryViewModel {
    val pageModel: LiveData<DineHistoryPageModel>

    /**
     * As a SingleEventLiveData, each action reaches observers once and is not replayed on
     * resubscription.
     */
    val actionEvents: SingleEventLiveData<ActionItemData>

    fun fetchPage()

    fun handleActionItem(actionItem: ActionItemData)

    /**
     * position is the header's adapter position.
     */
    fun onSubOrderHeaderAction(
        data: ZDineMenuSubOrderHeaderData,
        position: Int,
        expanded: Boolean
    )
}
