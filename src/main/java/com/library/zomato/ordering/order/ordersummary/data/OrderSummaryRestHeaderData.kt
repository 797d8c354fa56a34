/*
 * Recycler row model holding an order summary header's title, subtitle and optional button list.
 */
package com.library.zomato.ordering.order.ordersummary.data

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.button.ButtonData

class OrderSummaryRestHeaderData(
    val titleText: String?,
    val subtitleText: String?,
    val buttonData: List<ButtonData>?
) : CustomRecyclerViewData()
