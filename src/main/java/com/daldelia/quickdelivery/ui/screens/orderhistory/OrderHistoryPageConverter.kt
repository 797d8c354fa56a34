/*
 * Turns order-history API responses into paged lists of widget items. The first page comes from
 * getOrderHistory with fixed arguments. Each later page is fetched from the URL that buildRequest
 * stored in the response's pagination, so buildRequest must run on a page before the next one can
 * be fetched. An empty first page is swapped for a single placeholder widget.
 */
package com.daldelia.quickdelivery.ui.screens.orderhistory

import com.calvizo.calvizoCommonsKit.base.api.BaseApi
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.daldelia.quickdelivery.service.api.OrderHistoryApi
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.daldelia.quickdelivery.ui.widgets.PagedItems
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.orderhistory.BType212Data

class OrderHistoryPageConverter : BaseApi<OrderHistoryResponse, OrderHistoryApi>(OrderHistoryApi::class.java) {

    override suspend fun fetchWithRequest(params: ApiParams?) = with(service) {
        getOrderHistory(0, 5, 9)
    }

    /**
     * Reads the nextUrl saved by buildRequest; a null nextUrl is sent as an empty string.
     */
    override suspend fun fetchPage(pagination: Pagination) = with(service) {
        getOrderHistoryByUrl(pagination.nextUrl.orEmpty())
    }

    override fun buildRequest(response: OrderHistoryResponse): PageResponse {
        // Only an explicit true adds a next page; null or false leaves response.pagination as it
        // came. For example, start 10 gives
        // "v3/history/orders?start=15&next=5&template_version=9". If hasMoreOrders is true while
        // start is null, start!! throws.
        if (response.hasMoreOrders == true) {
            response.pagination = Pagination("v3/history/orders?start=" + (response.start!! + 5) + "&next=5&template_version=9")
        }

        // An empty first page shows the "no orders yet" placeholder widget
        val layoutConfigDatas =
            if (response.widgets.isNullOrEmpty() && response.start != null && response.start == 0) {
                // The placeholder is used only when start is exactly 0. An empty later page, or a
                // null start, takes the else branch instead.
                WidgetRvFactory.createItems(
                    listOf(
                        WidgetModel(
                            212,
                            BType212Data(
                                title = "Oops, you haven't placed an order yet",
                                subTitle = "Place an order from one of the many\n restaurants around you",
                                imageUrl = "http://cdn.shop.example/assets/ui/no_order_found.png",
                                ctaText = "Place Your First Order"
                            )
                        )
                    )
                )
            } else {
                // Null widgets become an empty item list here, not a placeholder.
                WidgetRvFactory.createItems(response.widgets.orEmpty())
            }

        return PagedItems(
            itemList = layoutConfigDatas,
            pagination = response.pagination
        )
    }

}
