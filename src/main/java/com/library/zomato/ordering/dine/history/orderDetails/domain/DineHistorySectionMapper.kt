/*
 * Converts invoice, sub-order and checkout bill sections into lists of UniversalRvData rows for a
 * recycler view. dividerColor is exposed so callers and implementations can share one separator
 * color across those rows.
 */
package com.library.zomato.ordering.dine.history.orderDetails.domain

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.library.zomato.ordering.dine.commons.DineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.DineInvoiceDetailsSection
import com.library.zomato.ordering.dine.commons.DineSubOrderSection

interface DineHistorySectionMapper {
    val dividerColor: ColorData
    fun buildInvoiceDetails(section: DineInvoiceDetailsSection): ArrayList<UniversalRvData>
    fun buildSubOrder(subOrder: DineSubOrderSection): ArrayList<UniversalRvData>
    fun buildCheckoutBillItems(checkoutBillListData: List<DineCheckoutBillItemType1Data?>): ArrayList<UniversalRvData>
}
