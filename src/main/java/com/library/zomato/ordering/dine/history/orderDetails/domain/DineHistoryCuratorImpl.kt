/*
 * Works out the list change caused by toggling a sub-order header. curate reads the header's data
 * and adapter position from the request, and returns an empty list when the header's network data
 * is not DineCheckoutCartUserSuborders. When isExpanded is set, it only counts the rows under the
 * header and emits one ItemMoved change. Otherwise the DineHistorySectionMapper builds those rows
 * and one ListChanged change carries them.
 */
package com.library.zomato.ordering.dine.history.orderDetails.domain

import com.library.zomato.ordering.dine.commons.DineCheckoutCartUserSuborders
import com.library.zomato.ordering.dine.commons.DineRvChange
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class DineHistoryCuratorImpl(
    private val curator: DineHistorySectionMapper
) : DineHistoryCurator {
    override fun curate(
        request: HistoryActionRequest.ToggleSubOrder,
        currentPageModel: DineHistoryPageModel
    ): List<DineRvChange> {
        val header = request.subHeaderData
        var position = request.position
        val subOrders =
            header.networkData as? DineCheckoutCartUserSuborders ?: return emptyList()
        return mutableListOf<DineRvChange>().apply {
            // A section counts one row for its header, if present, plus one per dish. Each bill
            // item counts one row, and invoice details count a fixed two. For example, sections
            // (header, 3 dishes) and (no header, 2 dishes), with 4 bill items and invoice details,
            // give 1+3+2+4+2 = 12.
            if (request.isExpanded) {
                // Number of rows shown below the header
                var itemCount = 0
                subOrders.subOrderSection?.forEach {
                    if (it.headerData != null) {
                        itemCount++
                    }
                    val dishes = it.dishes
                    if (dishes != null) {
                        itemCount += dishes.size
                    }
                }

                val billItems = subOrders.billItems
                if (billItems != null) {
                    itemCount += billItems.size
                }

                if (subOrders.invoiceDetails != null) {
                    itemCount += 2
                }

                // The pre-increment starts the change on the row after the header, so a header at
                // 5 gives 6.
                add(DineRvChange.ItemMoved(++position, itemCount))
            } else {
                // Rows are gathered as sections, then bill items, then invoice details, and keep
                // that order below the header.
                val itemList = mutableListOf<UniversalRvData>()
                subOrders.subOrderSection?.forEach {
                    itemList.addAll(curator.buildSubOrder(it))
                }

                val billItems = subOrders.billItems
                if (billItems != null) {
                    itemList.addAll(curator.buildCheckoutBillItems(billItems))
                }

                val invoiceDetails = subOrders.invoiceDetails
                if (invoiceDetails != null) {
                    itemList.addAll(curator.buildInvoiceDetails(invoiceDetails))
                }

                add(DineRvChange.ListChanged(++position, itemList))
            }
        }
    }
}
