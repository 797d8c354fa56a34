/*
 * Requests the ViewModel sends to the repo: ToggleSubOrder for a sub-order header tap,
 * LoadPageRequest when a page fetch begins.
 */
package com.library.zomato.ordering.dine.history.orderDetails.domain

import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData

sealed class HistoryActionRequest {

    class ToggleSubOrder(val subHeaderData: ZDineMenuSubOrderHeaderData, val  position: Int, val isExpanded: Boolean) : HistoryActionRequest()

    object LoadPageRequest: HistoryActionRequest()
}
